/*
 * Checks the visitor list end to end. A plain HTTP request made as Bob against the stub server
 * records a view of Alice's card. VisitActivity is then opened as Alice and must show Bob's name.
 * setUp points the app at the server, and tearDown stops it and clears the token kept in
 * SessionCache.
 */
package com.js.ll.component.activity

import android.os.Looper
import android.view.View
import app.core.SessionCache
import app.net.ServerSetting
import com.js.ll.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration
import java.util.Base64

/** The visitor screen loads from the server who has viewed the user's card. */
@RunWith(RobolectricTestRunner::class)
class VisitActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer().start()
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
        SessionCache.token = null
    }

    @Test
    fun aUserWhoViewedMyCardIsListedAsMyVisitor() {
        val alice = server.state.accounts.getValue("seed:Alice")
        val bob = server.state.accounts.getValue("seed:Bob")
        // Bob, on his own phone, opens Alice's card
        val bobAuth = Base64.getEncoder().encodeToString("$bob.${server.state.login(bob)}".toByteArray())
        OkHttpClient().newCall(Request.Builder().url("${server.baseUrl}/api/v1/UserInfo/QueryUserCardVm?useridx=$alice")
            .header("Authorization", bobAuth).build()).execute().close()
        // Alice's session is set only after Bob's request and before the visitor screen opens.
        SessionCache.userId = alice
        SessionCache.token = server.state.login(alice)

        val visits = Robolectric.buildActivity(VisitActivity::class.java).setup().get()
        // the first tab (who viewed me) shows Bob's row
        val bobShown = {
            ArrayList<View>().also { visits.window.decorView.findViewsWithText(it, "Bob", View.FIND_VIEWS_WITH_TEXT) }
                .any { it.id == R.id.tv_name && it.isShown }
        }
        // Up to 250 rounds: while Bob's row is not shown, each round advances the main looper by
        // 20 ms and sleeps 20 ms. The row counts only as a visible view with id tv_name whose text
        // contains Bob.
        repeat(250) { if (!bobShown()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) } }
        assertTrue(bobShown())
    }
}

package com.js.ll.component.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.core.SessionCache
import app.net.ServerSetting
import com.js.chat.entity.UserSession
import com.js.ll.R
import com.js.ll.component.fragment.EditNicknameFragment
import com.js.ll.component.fragment.EditProfileFragment
import com.js.ll.component.fragment.UserCenterFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** A user's profile (someone else's: name and follow; one's own: editing the nickname). */
@RunWith(RobolectricTestRunner::class)
class UserCenterActivityTest {
    private val server = StubServer().start()
    private val alice = server.state.accounts.getValue("seed:Alice")
    private val bob = server.state.accounts.getValue("seed:Bob")

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
    }

    private fun open(intent: Intent): FragmentActivity {
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        SessionCache.userId = alice
        SessionCache.token = server.state.login(alice)
        UserSession.id = alice
        return Robolectric.buildActivity(UserCenterActivity::class.java, intent).setup().get()
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun FragmentActivity.page(): Fragment? =
        supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull()

    @Test
    fun anotherUsersProfileShowsTheNameAndFollowReachesTheServer() {
        val page = open(Intent(RuntimeEnvironment.getApplication(), UserCenterActivity::class.java).putExtra("userId", bob))
        val center = page.page() as UserCenterFragment
        waitFor { center.title2 == "Bob" }
        assertEquals("Bob", center.title2.toString())

        center.requireView().findViewById<View>(R.id.tv_favorite).performClick()
        waitFor { bob in server.state.follows[alice].orEmpty() }
        assertEquals(setOf(bob), server.state.follows[alice])
    }

    @Test
    fun editingTheNicknameSavesItOnTheServer() {
        val page = open(Intent(RuntimeEnvironment.getApplication(), UserCenterActivity::class.java))
        waitFor { page.page()?.view != null }
        val edit = page.page()!!.requireView().findViewById<View>(R.id.bt_edit)
        assertTrue(edit.isShown)
        edit.performClick()
        waitFor { page.page() is EditProfileFragment && page.page()?.view != null }
        page.page()!!.requireView().findViewById<View>(R.id.tv_nickname_title).performClick()
        waitFor { page.page() is EditNicknameFragment && page.page()?.view != null }

        val nickname = page.page() as EditNicknameFragment
        nickname.requireView().findViewById<EditText>(R.id.et_input).setText("Alicia")
        nickname.toolbar.menu.performIdentifierAction(R.id.save, 0)
        waitFor { server.state.profiles.getValue(alice)["myname"] == "Alicia" }
        assertEquals("Alicia", server.state.profiles.getValue(alice)["myname"])
    }
}

/*
 * Robolectric test of UserSession.logout. It signs the seeded Alice account in through a
 * StubServer, the socket and LoginSession, and raises the session's counters, phone number and
 * database. It then checks that logout resets each of them, that the server sees the socket go
 * offline, and that counting starts again from zero. awaitTrue drives the main looper until
 * LiveData updates and socket replies arrive.
 */
package com.js.chat.entity

import android.app.Application
import android.os.Looper
import android.provider.Settings
import app.core.EventBus
import app.db.ChatDatabase
import app.net.ServerSetting
import app.socket.SocketClient
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rxhttp.RxHttpPlugins
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserSessionTest {
    /**
     * One server for each test instance, shut down in tearDown.
     */
    private val server = StubServer().start()

    @After
    fun tearDown() {
        // keepAliveTask may be null; any keep-alive still running is stopped so it cannot outlive
        // the test.
        SocketClient.keepAliveTask?.dispose()
        // Cleared so that later tests do not point at a server that has shut down.
        System.clearProperty(ServerSetting.PROPERTY)
        server.shutdown()
    }

    /**
     * Like waitFor, but it asserts at the end, so a condition that never holds fails the test
     * instead of passing quietly.
     */
    private fun awaitTrue(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun logoutClearsTheSessionItsSavedLoginItsCountersAndItsSocket() {
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        // RxHttp gets a plain OkHttpClient before any request goes out.
        RxHttpPlugins.init(OkHttpClient())
        // login() reads the device id from Settings.System, which Robolectric keeps empty
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, "android_id", "a1b2c3")
        val alice = server.state.accounts.getValue("seed:Alice")
        val token = server.state.login(alice)
        // signed in as the login screen and the session's socket reply do it
        LoginSession.save(alice, token, 0)
        // Subscribing before the socket login makes sure the UserInfo event the reply posts is not
        // missed.
        val infos = EventBus.toObservable(UserInfo::class.java).test()
        SocketClient.login(0, 0, alice.toString(), token)
        infos.awaitCount(1)
        // The session is filled from the very UserInfo the socket reply delivered.
        UserSession.init(infos.values().single())
        UserSession.phoneNum = 13800000000
        UserSession.plusMissedCallCount(2)
        UserSession.plusMomentNotifyCount(3)
        // Opens the database so that logout has one to close, and the null check below can prove
        // it did.
        ChatDatabase.getDatabase()
        // Counter changes reach the LiveData asynchronously, so this waits until the added 2 is
        // visible.
        awaitTrue { UserSession.liveMissedCallCount.value == 2 }

        UserSession.logout()
        assertFalse(UserSession.isLogin)
        assertNull(UserSession.webToken)
        assertEquals(0L, UserSession.phoneNum)
        // The expected -1 for gender is what logout leaves behind, distinct from any real value.
        assertEquals(-1, UserSession.gender)
        assertFalse(LoginSession.get().isValid())
        assertNull(ChatDatabase.database)
        // the server has the user signed out (1021)
        awaitTrue { synchronized(server.socket) { !server.socket.isOnline(alice) } }
        // the badges show no count of this account, and the next one counts from zero
        awaitTrue { UserSession.liveMissedCallCount.value == 0 && UserSession.liveMomentNotifyCount.value == 0 }
        // With no argument this adds one, so seeing 1 proves the counter restarted at 0 and did
        // not carry the old 2.
        UserSession.plusMissedCallCount()
        awaitTrue { UserSession.liveMissedCallCount.value == 1 }
    }
}

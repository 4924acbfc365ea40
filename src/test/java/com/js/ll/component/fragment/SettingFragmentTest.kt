/*
 * Drives SettingActivity against a StubServer: each test points ServerSetting at the server
 * through a system property, signs Alice in via SessionCache and the server's login, and checks
 * views, started activities and the server's socket state. openLogoutConfirm builds the activity,
 * logs the socket in, waits for the UserInfo event and opens the logout dialog. clickButton then
 * presses one of that dialog's buttons by its text. tearDown closes the app socket, shuts the
 * server, clears the property and resets UserSession.id, so global state set in one test does not
 * reach the next.
 */
package com.js.ll.component.fragment

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Button
import app.core.EventBus
import app.core.SessionCache
import app.dialog.ConfirmDialog
import app.net.ServerSetting
import app.socket.SocketClient
import app.socket.closeAppSocket
import com.js.chat.entity.LoginSession
import com.js.chat.entity.UserInfo
import com.js.chat.entity.UserSession
import com.js.ll.R
import com.js.ll.component.activity.LoginActivity
import com.js.ll.component.activity.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** The general settings: confirming logout clears the saved session, signs out of the socket and returns to login; cancelling keeps them; the blacklist lists the blocked users. */
@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own freshly started
     * server.
     */
    private val server = StubServer().start()

    @After
    fun tearDown() {
        closeAppSocket()
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
        // UserSession.id lives outside the test instance, so it is reset here along with the other
        // global state.
        UserSession.id = 0
    }

    @Test
    fun confirmingLogoutSignsOutAndOpensLogin() {
        val (settings, alice) = openLogoutConfirm()
        clickButton(settings, "退出登录")

        assertEquals(LoginActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
        assertTrue(settings.isFinishing)
        assertFalse(LoginSession.get().isValid())
        // The server sees the socket sign-out on its own time: this polls up to 100 rounds of 20
        // ms, about two seconds, and stops sleeping once Alice is offline.
        repeat(100) { if (server.socket.isOnline(alice)) Thread.sleep(20) }
        assertFalse(server.socket.isOnline(alice))
    }

    @Test
    fun cancellingLogoutKeepsTheSession() {
        val (settings, alice) = openLogoutConfirm()
        clickButton(settings, "取消")

        assertNull(shadowOf(settings).nextStartedActivity)
        assertFalse(settings.isFinishing)
        assertTrue(LoginSession.get().isValid())
        assertTrue(server.socket.isOnline(alice))
    }

    @Test
    fun theBlacklistShowsTheBlockedUsers() {
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        val alice = server.state.accounts.getValue("seed:Alice")
        // Bob and Carol are stored under their server account ids, looked up from the seed names,
        // not under the names themselves.
        server.state.blacklists[alice] = java.util.concurrent.CopyOnWriteArraySet(listOf("seed:Bob", "seed:Carol").map { server.state.accounts.getValue(it) })
        SessionCache.userId = alice
        SessionCache.token = server.state.login(alice)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.tv_black).performClick()
        // A name counts only if some view under the window carries that text and is visible, so
        // hidden rows do not pass.
        val shown = { name: String ->
            ArrayList<View>().also { settings.window.decorView.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }
        }
        // The list arrives over HTTP on another thread: each round advances the main looper 20 ms
        // and sleeps 20 ms, for up to 250 rounds (about five seconds), until both names show.
        repeat(250) { if (!shown("Bob") || !shown("Carol")) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) } }
        assertTrue(shown("Bob"))
        assertTrue(shown("Carol"))
        assertFalse(shown("暂无内容"))
    }

    private fun openLogoutConfirm(): Pair<SettingActivity, Long> {
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, "android_id", "a1b2c3")
        val alice = server.state.accounts.getValue("seed:Alice")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        SessionCache.userId = alice
        SessionCache.token = server.state.login(alice)
        // Subscribing before the socket login makes sure the UserInfo event that follows is not
        // missed; awaitCount(1) then blocks until it arrives.
        val infos = EventBus.toObservable(UserInfo::class.java).test()
        SocketClient.login(1, 0, alice.toString(), SessionCache.token!!)
        infos.awaitCount(1)
        shadowOf(Looper.getMainLooper()).idle()
        // The session must be valid here, or the logout tests below could not show it being
        // cleared.
        assertTrue(LoginSession.get().isValid())

        // The settings fragment is the only child of the primary navigation fragment; single()
        // fails the test if there are none or several.
        val setting = settings.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single()
        setting.requireView().findViewById<View>(R.id.tv_logout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return settings to alice
    }

    /** Clicks the confirm dialog's shown button that carries [label], as the user picks it by what it says. */
    private fun clickButton(settings: SettingActivity, label: String) {
        val setting = settings.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single()
        val dialog = setting.childFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
        val shown = ArrayList<View>()
        dialog.requireView().findViewsWithText(shown, label, View.FIND_VIEWS_WITH_TEXT)
        // findViewsWithText also matches hidden views and non-buttons, so only the visible Button
        // is kept; single() makes a missing or ambiguous label fail.
        shown.filter { it is Button && it.isShown }.single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

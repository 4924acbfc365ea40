/*
 * Checks that a gift sent over the server's socket appears on the broadcast wall, and that the
 * wall's rules dialog is readable. Each test starts its own stub server and points the app at it
 * through a system property. A second WebSocket acts as another phone. The tests read the wall's
 * fragments and dialog from the activity's fragment managers on each call, because they may not
 * exist yet. `tearDown` closes that socket, stops the server and clears the property and the
 * cached token, so the next test starts from nothing.
 */
package com.js.ll.component.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import app.dialog.BroadcastWallDialog
import com.js.ll.R
import app.adapter.BaseViewHolder
import app.core.SessionCache
import app.databinding.BaseDualListBinding
import app.databinding.PhotoPictureBinding
import app.net.ServerSetting
import app.ui.BroadcastWallFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.FrameWriter
import stubserver.StubServer
import com.js.ll.signIn
import com.js.ll.touch
import com.js.ll.waitFor

/** The broadcast wall lists the gifts the server has seen given. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class BroadcastWallActivityTest {
    /**
     * A new stub server is started for each test instance, because JUnit creates one instance per
     * test method.
     */
    private val server = StubServer().start()
    /**
     * Set only by the gift test; it stays null in the rules test, so the close in `tearDown` is
     * skipped there.
     */
    private var peer: WebSocket? = null

    @After
    fun tearDown() {
        // Close code 1000 is the WebSocket normal-closure status.
        peer?.close(1000, null)
        server.shutdown()
        // The property and the cached token are process-wide, so they must be reset or the next
        // test would reach this stopped server.
        System.clearProperty(ServerSetting.PROPERTY)
        SessionCache.token = null
    }

    @Test
    fun aGiftGivenShowsOnTheWall() {
        // This must be set before `ServerSetting.socketUrl` is read on the next lines.
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        val alice = server.state.accounts.getValue("seed:Alice")
        val bob = server.state.accounts.getValue("seed:Bob")
        // Bob, on his own phone, gives Alice gift 2
        peer = OkHttpClient().newWebSocket(Request.Builder().url(ServerSetting.socketUrl).build(), object : WebSocketListener() {})
        // The first frame carries Bob's id and a token the server issued him, so the server
        // accepts later frames on this socket as his.
        peer!!.send(FrameWriter().string(bob.toString(), 50).string(server.state.login(bob), 34).frame(1000))
        // The fields run giver, receiver, then the gift number that the wall text below names.
        peer!!.send(FrameWriter().long(bob).long(alice).int(2).int(1).int(0).frame(310010))
        // The activity must open only after the server has recorded the gift; otherwise its first
        // load could come back empty.
        waitFor { server.state.wall.isNotEmpty() }
        SessionCache.userId = alice
        SessionCache.token = server.state.login(alice)

        val wall = Robolectric.buildActivity(BroadcastWallActivity::class.java).setup().get()
        // Rebuilt on each call; it yields null until the fragment is attached and its view exists,
        // so `waitFor` can poll it safely.
        val binding = { wall.supportFragmentManager.fragments.filterIsInstance<BroadcastWallFragment>().firstOrNull()
            ?.takeIf { it.view != null }?.binding as BaseDualListBinding? }
        val top = { binding()?.firstRecyclerView?.findViewHolderForAdapterPosition(0) as BaseViewHolder<*>? }
        waitFor { top() != null }

        // Exactly one row is expected, since the server saw one gift.
        assertEquals(1, binding()!!.firstRecyclerView.adapter!!.itemCount)
        val text = (top()!!.binding as PhotoPictureBinding).textView
        assertEquals("Bob gave Alice gift 2", text.text.toString())
        // the dark toolbar theme's light text stands on the wall's dark background
        val background = (binding()!!.root.background as ColorDrawable).color
        // `Color.luminance` runs from 0 to 1, so the text must be more than half the scale
        // brighter than the background; white on black gives 1.0 - 0.0 = 1.0 and passes.
        assertTrue(Color.luminance(text.currentTextColor) - Color.luminance(background) > 0.5f)
    }

    @Test
    fun theWallsRulesAreReadable() {
        server.signIn("Alice")
        val wall = Robolectric.buildActivity(BroadcastWallActivity::class.java).setup().get()
        touch(wall.findViewById(R.id.iv_want_exposure))
        // The dialog is shown from inside the activity's fragment, so it is looked up among each
        // fragment's child fragments.
        val rules = { wall.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<BroadcastWallDialog>().firstOrNull()?.view }
        // Waits until the dialog is laid out with a real height, so the width checked below is
        // final.
        waitFor { (rules()?.height ?: 0) > 0 }
        val rule = rules()!!.findViewById<TextView>(R.id.tv_rule)
        // The rule text must span more than half the window's width.
        assertTrue(rule.width > wall.window.decorView.width / 2)
        val background = (rules()!!.background as ColorDrawable).color
        assertTrue(Color.luminance(rule.currentTextColor) - Color.luminance(background) > 0.5f)
    }
}

/*
 * Checks that a phrase added on the add screen is saved on the server and then appears in the
 * phrase list. The activity hosts its screens in a navigation fragment; `shown` always reads the
 * last child of that host, which is the screen currently on top. The `list` lambda reads the
 * current screen's `RecyclerView` again on every call. `awaitTrue` idles the main looper and
 * polls, so navigation and network replies settle between steps. `tearDown` stops the server and
 * resets the global user id.
 */
package com.js.ll.component.activity

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.net.ServerSetting
import com.js.chat.entity.UserSession
import com.js.ll.R
import com.js.ll.component.fragment.FrequentPhrasesAddFragment
import com.js.ll.component.fragment.FrequentPhrasesFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import com.js.ll.signIn
import com.js.ll.touch

/** The frequent phrases of the chat: a phrase added on the add screen shows in the list on return. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class FrequentPhrasesActivityTest {
    /**
     * Started at construction; one server serves the whole test.
     */
    private val server = StubServer().start()

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
        // `UserSession.id` is global, so it is reset to 0 to keep Alice's id out of later tests.
        UserSession.id = 0
    }

    /**
     * Polls up to 250 times, 20 ms apart, running main-looper work before each check. The final
     * assert makes a timeout fail the test instead of passing silently.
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
    fun anAddedPhraseShowsOnReturn() {
        val alice = server.signIn("Alice")
        val intent = Intent(RuntimeEnvironment.getApplication(), FrequentPhrasesActivity::class.java)
            .putExtra("userId", server.state.accounts.getValue("seed:Bob"))
        val phrases = Robolectric.buildActivity(FrequentPhrasesActivity::class.java, intent).setup().get()
        // The primary navigation fragment's children form its back stack, so the last one is the
        // screen on top.
        val shown = { phrases.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last() }
        val list = { shown().requireView().findViewById<RecyclerView>(R.id.recycler_view) }
        // Before any phrase is added, the list holds exactly one row.
        awaitTrue { shown() is FrequentPhrasesFragment && list().childCount == 1 }

        // the first row (添加常用语) offers the menu; its first item opens the add screen
        touch(list().getChildAt(0))
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        awaitTrue { shown() is FrequentPhrasesAddFragment && shown().view != null }
        // Kept in a variable so that the edits below reach the add screen even if `shown()`
        // changes mid-step.
        val add: Fragment = shown()
        add.requireView().findViewById<EditText>(R.id.et_input).setText("See you tonight")
        // Fires the toolbar's complete item as a tap would, which saves the phrase and returns to
        // the list.
        add.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.complete, 0)

        awaitTrue { shown() is FrequentPhrasesFragment && shown().view != null }
        awaitTrue {
            (0 until list().childCount).any { list().getChildAt(it).findViewById<TextView>(R.id.tv_content)?.text == "See you tonight" }
        }
        // Checks the server's phrase store directly, which shows that the save reached the server
        // under Alice's id.
        assertTrue(server.state.speech.any { it["useridx"] == alice && it["content"] == "See you tonight" })
    }
}

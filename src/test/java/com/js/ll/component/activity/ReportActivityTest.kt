/*
 * Checks that the report screen sends one report to the stub server, with the chosen reason, the
 * text, two screenshots and the phone, and then finishes. The screen is opened for a seeded user
 * while another user is signed in. The server is a field started for each test instance and shut
 * down in tearDown, together with the address property. The steps follow the screen: pick a type,
 * fill both fields, add photos through the picker, submit, then read the report the server stored.
 */
package com.js.ll.component.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.net.ServerSetting
import com.js.ll.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer
import com.js.ll.handBackAPhoto
import com.js.ll.signIn
import com.js.ll.touch
import com.js.ll.waitFor

/** Reporting a user: a reason, a description, two screenshots from the picker and a phone go to the server. */
@RunWith(RobolectricTestRunner::class)
class ReportActivityTest {
    /**
     * A property initializer, so the new instance JUnit makes for each test brings its own server.
     */
    private val server = StubServer().start()

    @After
    fun tearDown() {
        server.shutdown()
        // Clearing the property keeps this server's address away from later tests.
        System.clearProperty(ServerSetting.PROPERTY)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun aReportWithTwoScreenshotsReachesTheServer() {
        val alice = server.signIn("Alice")
        // Bob is a seeded account looked up by its key; his id is the one the report is about.
        val bob = server.state.accounts.getValue("seed:Bob")
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ReportActivity::class.java).putExtra("userId", bob)
        val report = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        // Waiting for the one child in the photo list makes sure the screen has laid out before
        // its views are touched.
        waitFor { report.findViewById<RecyclerView>(R.id.recycler_view)?.childCount == 1 }
        val cheat = report.findViewById<TextView>(R.id.tv_cheat)
        touch(cheat)
        // the chosen type shows chosen: white on the accent, the others stay dark on grey
        assertEquals(listOf(true, Color.WHITE), listOf(cheat.isSelected, cheat.currentTextColor))
        assertEquals(0xFF1F2329.toInt(), report.findViewById<TextView>(R.id.tv_ensnare).currentTextColor)
        report.findViewById<EditText>(R.id.et_input).setText("asks for money")
        report.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        // the add-photo tile opens the picker, which hands back a screenshot; twice
        for (i in 0..1) {
            val list = report.findViewById<RecyclerView>(R.id.recycler_view)
            // Each returned photo adds a row ahead of the add tile, so the tile sits at index i:
            // one child before the first pick, two before the second.
            waitFor { list.childCount == i + 1 }
            list.getChildAt(i).performClick()
            handBackAPhoto(report, "shot$i.png")
        }

        report.findViewById<View>(R.id.bt_submit).performClick()
        waitFor { server.state.reports.isNotEmpty() }
        val sent = server.state.reports.single()
        // The server keeps the report as a map; type 3 is what the cheat reason is expected to
        // send, and the two ids are the signed-in sender and the reported user.
        assertEquals(listOf(alice, bob, 3, "asks for money", "13800000000"), listOf(sent["useridx"], sent["touidx"], sent["type"], sent["describe"], sent["contact"]))
        assertEquals(2, (sent["files"] as List<*>).size)
        // waitFor returns whether or not the screen has closed, so the assertion below makes the
        // final check.
        waitFor { report.isFinishing }
        assertTrue(report.isFinishing)
    }
}

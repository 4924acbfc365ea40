/*
 * Exercises the settings activity and its child pages against a stub server: one server per test
 * instance, stopped together with the address property in tearDown. The type extra picks the page
 * that opens first. page() reaches it as the last child of the primary navigation fragment, and
 * tests query it again after each wait because clicks replace that page. Each test acts through
 * views or pickers, then checks what the server stored in its state maps and what the screen now
 * shows. The beauty test instead checks the level string saved locally once the activity is
 * destroyed.
 */
package com.js.ll.component.activity

import android.Manifest
import android.content.Intent
import android.view.KeyEvent
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.beauty.BeautyDialogFragment
import app.launcher.SpUtils
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.js.ll.component.fragment.AccostVoiceFragment
import com.js.ll.component.fragment.SettingPriceFragment
import com.js.ll.component.fragment.VoiceRecordFragment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import rxhttp.wrapper.exception.ParseException
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import app.dialog.UpdateDialog
import app.core.SessionCache
import app.net.ServerSetting
import com.js.ll.R
import com.js.ll.component.fragment.SettingPrivacyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import com.js.ll.signIn
import com.js.ll.touch
import com.js.ll.waitFor

/**
 * The settings screens: a privacy switch shows the server's state and a tap changes it there; the
 * update check shows the server's newer version; prices, an accost voice and beauty levels are saved.
 */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    /**
     * Started when the instance is made, so each test gets a fresh server and state.
     */
    private val server = StubServer().start()

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun turningOffTheLocationSwitchReachesTheServer() {
        val alice = server.signIn("Alice")
        // Type 2 is expected to open the privacy page, which the wait below confirms.
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingActivity::class.java).putExtra("type", 2)
        val settings = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        // Read anew on each call, because the navigation child changes while the screen loads.
        val privacy = { settings.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last() }
        waitFor { privacy() is SettingPrivacyFragment && privacy().view != null }
        val location = { privacy().requireView().findViewById<CompoundButton>(R.id.sc_location) }
        // The switch is expected to turn on from the server's saved setting before the test
        // touches it.
        waitFor { location().isChecked }

        // a touch on the switch itself goes through its row, which saves
        touch(location())
        // The server stores 0 for off under the signed-in user's id; the view is then expected to
        // follow the saved value.
        waitFor { server.state.settings.getValue(alice)["location"] == 0 }
        assertEquals(0, server.state.settings.getValue(alice)["location"])
        waitFor { !location().isChecked }
        assertFalse(location().isChecked)
    }

    @Test
    fun aNewerVersionShowsTheUpdateDialog() {
        val alice = server.signIn("Alice")
        // The version the server will report; the check is expected to treat it as newer and show
        // updateInfo as the dialog text.
        server.state.appVersion = mutableMapOf("updateUrl" to "${server.baseUrl}/files/ll.apk", "updateInfo" to "Faster calls",
            "isForceUpdate" to 0, "autoAlert" to 1, "version" to "1.2.0")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val page = { settings.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last() }
        // Built with no type extra, so the activity opens its default page.
        waitFor { page().view != null }
        page().requireView().findViewById<View>(R.id.tv_check_update).performClick()
        // The update dialog is looked up among the page's own child fragments, not the activity's.
        val dialog = { page().childFragmentManager.fragments.filterIsInstance<UpdateDialog>().firstOrNull() }
        waitFor { dialog()?.view != null }
        assertEquals("Faster calls", dialog()!!.requireView().findViewById<TextView>(R.id.tv_desc).text.toString())
        assertEquals("发现新版本", dialog()!!.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun nothingNewerOpensNoUpdateDialog() {
        val settings = openSettings(0)
        waitFor { settings.page().view?.findViewById<View>(R.id.tv_check_update) != null }
        settings.page().requireView().findViewById<View>(R.id.tv_check_update).performClick()
        // the server's answer, a refusal, is only logged
        val refused = { ShadowLog.getLogsForTag("LL").any { it.throwable is ParseException } }
        // The ParseException logged under tag LL shows that the app has handled the server's
        // reply.
        waitFor(refused)
        assertTrue(refused())
        // Runs anything the reply posted, so a dialog shown late would still be caught by the
        // check below.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<UpdateDialog>(), settings.page().childFragmentManager.fragments.filterIsInstance<UpdateDialog>())
    }

    /**
     * Signs Alice in first, so the screen opens with a session, then starts the activity on the
     * page chosen by type.
     */
    private fun openSettings(type: Int): FragmentActivity {
        val alice = server.signIn("Alice")
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingActivity::class.java).putExtra("type", type)
        return Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
    }

    /**
     * The page now on screen; the !! throws while no primary navigation fragment is set.
     */
    private fun FragmentActivity.page(): Fragment = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

    @Test
    fun aPriceIsSavedAndShownForMessagesVoiceAndVideoCalls() {
        val settings = openSettings(1)
        waitFor { settings.page().view?.findViewById<View>(R.id.tv_price) != null }
        settings.page().requireView().findViewById<View>(R.id.tv_price).performClick()
        waitFor { settings.page() is SettingPriceFragment && settings.page().view != null }
        val price = settings.page() as SettingPriceFragment
        // The price tiers have to be loaded before any row's picker can offer them.
        waitFor { price.priceConfig != null }
        // the message row's second tier, the voice row's third, the video row's second
        for ((row, position) in listOf(R.id.tv_setting_private_message_price to 1, R.id.tv_setting_voice_call_price to 2,
                R.id.tv_setting_video_price to 1)) {
            price.requireView().findViewById<View>(row).performClick()
            // Each row's click opens an OptionPicker dialog. Setting the wheel value and pressing
            // its positive button (button1) confirms that tier.
            val picker = ShadowDialog.getLatestDialog() as OptionPicker
            picker.wheelLayout.wheelView.value = position
            picker.findViewById<View>(android.R.id.button1).performClick()
        }
        // Read once for the signed-in user; the wait below polls this map for the saved prices.
        val prices = server.state.prices.getValue(SessionCache.userId)
        // each row shows its own price
        val shown = { listOf(R.id.tv_private_message_price, R.id.tv_voice_price, R.id.tv_video_price)
            .map { price.requireView().findViewById<TextView>(it).text.toString() } }
        val expected = listOf("20金币/次", "30金币/分钟", "20金币/分钟")
        // Waits on videoPrice, the last row picked, together with all three texts, so both the
        // server and the screen have caught up.
        waitFor { prices["videoPrice"] == 20 && shown() == expected }
        assertEquals(listOf(20, 30, 20), listOf(prices["imPrice"], prices["voicePrice"], prices["videoPrice"]))
        assertEquals(expected, shown())
    }

    @Test
    fun aRecordedAccostVoiceReachesTheServer() {
        // Type 4 opens the page that holds the accost voice entry.
        val settings = openSettings(4)
        // Granted up front, so the record button goes straight to recording instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        waitFor { settings.page().view?.findViewById<View>(R.id.cl_voice) != null }
        settings.page().requireView().findViewById<View>(R.id.cl_voice).performClick()
        waitFor { settings.page() is AccostVoiceFragment && settings.page().view != null }
        settings.page().requireView().findViewById<View>(R.id.bt_upload).performClick()
        waitFor { settings.page() is VoiceRecordFragment && settings.page().view != null }
        val recorder = settings.page() as VoiceRecordFragment
        recorder.requireView().findViewById<View>(R.id.tv_record).performClick()
        recorder.recordFile!!.writeBytes(ByteArray(2048) { it.toByte() }) // what the microphone gives
        // 2.3 s of real time, so the recording lasts past 2 s; the server is then expected to
        // store a duration of 2.
        Thread.sleep(2300)
        recorder.requireView().findViewById<View>(R.id.tv_record).performClick()
        // The recorder updates its duration after the stop tap, so the test waits for at least
        // 2000 ms before completing.
        waitFor { recorder.recordDurationMs >= 2000 }
        // Completing goes through the toolbar's menu item, as a tap on it would.
        recorder.toolbar.menu.performIdentifierAction(R.id.complete, 0)
        val mine = { server.state.speech.filter { it["useridx"] == SessionCache.userId } }
        waitFor { mine().isNotEmpty() }
        // The single greeting stored for this user should have type 1 and a duration of 2 seconds.
        assertEquals(listOf(1, 2), mine().single().let { listOf(it["type"], it["duration"]) })
        // back on the list, the greeting shows
        waitFor { settings.page() is AccostVoiceFragment && (settings.page() as AccostVoiceFragment).binding.root.findViewById<RecyclerView>(R.id.recycler_view)?.childCount == 1 }
        assertEquals(1, settings.page().requireView().findViewById<RecyclerView>(R.id.recycler_view).childCount)
    }

    @Test
    fun beautyLevelsAreSaved() {
        // This test signs no one in, so it sets the server address itself.
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        // Camera permission lets the beauty screen open its panel.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val beauty = Robolectric.buildActivity(SettingBeautyActivity::class.java).setup()
        // Flattens every fragment, depth first, because the panel may sit at any nesting level.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val panel = { all(beauty.get().supportFragmentManager).filterIsInstance<BeautyDialogFragment>().firstOrNull() }
        waitFor { panel()?.view != null }
        // the smoothing level (the first, 80 by default) one step up
        val seekBar = panel()!!.requireView().findViewById<SeekBar>(R.id.seek_bar)
        // One right d-pad press moves the seek bar by one key step.
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        assertNotEquals(80, seekBar.progress)
        // The levels are expected to be written when the activity is torn down, so the saved
        // string is read only after destroy.
        beauty.pause().stop().destroy()
        // The first value is the changed smoothing level; the other seven are the unchanged
        // defaults.
        assertEquals("${seekBar.progress},60,55,40,30,30,30,10", SpUtils.getString("sense_beauty_params", ""))
    }
}

/*
 * Exercises the user centre screens in Robolectric against a stub server, then checks both the
 * views and what the server stored. Each test opens UserCenterActivity as Alice, on her own
 * profile, or on Bob's when a userId extra is given. It then follows the navigation between the
 * fragments that activity hosts. open must run before any screen, since it sets the server
 * property, the session cache and UserSession before building the activity. page() finds the
 * current screen as the last child of the primary navigation fragment. The server's follows,
 * profiles and albums are read directly to confirm that each action reached it.
 */
package com.js.ll.component.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.databinding.BaseLoadingListBinding
import app.dialog.ConfirmDialog
import app.ui.ContactListFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.core.SessionCache
import app.net.ServerSetting
import com.js.chat.entity.UserSession
import com.js.ll.R
import com.js.ll.component.fragment.EditLabelFragment
import com.js.ll.component.fragment.EditNicknameFragment
import com.js.ll.component.fragment.EditProfileFragment
import com.js.ll.component.fragment.UserCenterFragment
import com.js.ll.component.fragment.VoiceRecordFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import ui.LabelView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import stubserver.StubServer
import com.js.ll.handBackAPhoto
import com.js.ll.touch
import com.js.ll.waitFor

/**
 * A user's profile: someone else's name, follow and unfollow; one's own name and labels, the label editor, and editing it: the
 * nickname, album photos and avatar, each picker and the voice signature, whose length the profile shows.
 */
@RunWith(RobolectricTestRunner::class)
class UserCenterActivityTest {
    /**
     * Started when the instance is constructed; JUnit makes a new instance per test, so each test
     * gets its own server and seeded state.
     */
    private val server = StubServer().start()
    /**
     * Seeded account ids, read from the server that was just started.
     */
    private val alice = server.state.accounts.getValue("seed:Alice")
    private val bob = server.state.accounts.getValue("seed:Bob")

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
    }

    /**
     * The server property, Alice's login and UserSession are all in place before the activity is
     * built, because setup runs create, start and resume at once.
     */
    private fun open(intent: Intent): FragmentActivity {
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        SessionCache.userId = alice
        SessionCache.token = server.state.login(alice)
        UserSession.id = alice
        return Robolectric.buildActivity(UserCenterActivity::class.java, intent).setup().get()
    }

    /**
     * The current screen is the last fragment in the nav host's child manager; it is null while no
     * host or child exists, which the polling checks tolerate.
     */
    private fun FragmentActivity.page(): Fragment? =
        supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull()

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun anotherUsersProfileShowsTheNameAndFollowReachesTheServer() {
        // Passing bob as userId opens his profile; tests without the extra get Alice's own.
        val page = open(Intent(RuntimeEnvironment.getApplication(), UserCenterActivity::class.java).putExtra("userId", bob))
        val center = page.page() as UserCenterFragment
        waitFor { center.title2 == "Bob" }
        assertEquals("Bob", center.title2.toString())

        val favorite = center.requireView().findViewById<TextView>(R.id.tv_favorite)
        touch(favorite)
        // Both must hold: the server has recorded the follow, and the button has been disabled.
        waitFor { bob in server.state.follows[alice].orEmpty() && !favorite.isEnabled }
        assertEquals(setOf(bob), server.state.follows[alice])
        assertEquals(center.getString(R.string.favorited), favorite.text.toString())
        // the label sections offer no adding on someone else's profile
        assertTrue(listOf(R.id.bt_add_my_label, R.id.tv_add_my_label_desc, R.id.bt_add_like_label, R.id.tv_add_like_label_desc)
            .none { center.requireView().findViewById<View>(it).isShown })

        // the follow list offers to undo it, after a confirmation
        val contacts = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
        // The pager exists only once the contact screen's layout is in place.
        waitFor { contacts.findViewById<ViewPager>(R.id.view_pager) != null }
        // the 关注 tab, on the back button's row
        val tabs = ArrayList<View>().also { contacts.findViewById<View>(R.id.magic_indicator).findViewsWithText(it, "关注", View.FIND_VIEWS_WITH_TEXT) }
        // findViewsWithText matches substrings and ignores case, so single keeps only the tab
        // whose text is exactly 关注.
        touch(tabs.single { (it as TextView).text.toString() == "关注" })
        // Pager page 1 is the one whose list fragment carries type 1 below.
        waitFor { contacts.findViewById<ViewPager>(R.id.view_pager).currentItem == 1 }
        assertEquals(1, contacts.findViewById<ViewPager>(R.id.view_pager).currentItem)
        // A lambda because the pager creates its fragments lazily: it searches every child
        // fragment for the ContactListFragment whose type argument is 1.
        val follows = { contacts.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ContactListFragment>().single { it.requireArguments().getInt("type") == 1 } }
        val list = { (follows().binding as BaseLoadingListBinding).recyclerView }
        // Exactly one row: Bob, the only account Alice follows at this point.
        waitFor { follows().view != null && list().childCount == 1 }
        val row = list().getChildAt(0)
        // The row's follow button opens a ConfirmDialog in the list fragment's child manager
        // rather than unfollowing at once.
        row.findViewById<TextView>(R.id.bt_follow).performClick()
        waitFor { follows().childFragmentManager.fragments.any { it is ConfirmDialog && it.view != null } }
        val ok = (follows().childFragmentManager.fragments.single { it is ConfirmDialog } as ConfirmDialog).requireView().findViewById<TextView>(R.id.tv_ok)
        // The confirm button shows the platform's OK string; clicking it must empty Alice's follow
        // set on the server.
        assertEquals(contacts.getString(android.R.string.ok), ok.text.toString())
        ok.performClick()
        waitFor { server.state.follows[alice].isNullOrEmpty() }
        assertTrue(server.state.follows[alice].isNullOrEmpty())
    }

    @Test
    fun myProfileShowsMyNameAndEditingTheNicknameSavesIt() {
        // Gives Alice one seeded label on the server before opening, so her profile has one to
        // show.
        server.state.profiles.getValue(alice)["myLabel"] = listOf(server.state.labels[0])
        val page = open(Intent(RuntimeEnvironment.getApplication(), UserCenterActivity::class.java))
        // A non-empty name is the sign that the profile reply has been bound.
        waitFor { page.page()?.view?.findViewById<TextView>(R.id.tv_name)?.text?.isNotEmpty() == true }
        assertEquals("Alice", page.page()!!.requireView().findViewById<TextView>(R.id.tv_name).text.toString())
        // my labels show under the label section; no accost or follow button on my own profile
        val labels = { page.page()!!.requireView().findViewById<ViewGroup>(R.id.cl_my_label).children.filterIsInstance<LabelView>().map { it.getText() }.toList() }
        waitFor { labels().isNotEmpty() }
        assertEquals(listOf("label 1"), labels())
        // On her own profile both the accost and the follow controls are hidden, while the edit
        // button is shown.
        assertFalse(page.page()!!.requireView().findViewById<View>(R.id.iv_accost).isShown)
        assertFalse(page.page()!!.requireView().findViewById<View>(R.id.tv_favorite).isShown)
        val edit = page.page()!!.requireView().findViewById<View>(R.id.bt_edit)
        assertTrue(edit.isShown)
        edit.performClick()
        waitFor { page.page() is EditProfileFragment && page.page()?.view != null }
        // The nickname row opens EditNicknameFragment on top of the edit page.
        page.page()!!.requireView().findViewById<View>(R.id.tv_nickname_title).performClick()
        waitFor { page.page() is EditNicknameFragment && page.page()?.view != null }

        val nickname = page.page() as EditNicknameFragment
        nickname.requireView().findViewById<EditText>(R.id.et_input).setText("Alicia")
        // Saving goes through the toolbar's save menu item, as a tap on it would.
        nickname.toolbar.menu.performIdentifierAction(R.id.save, 0)
        waitFor { server.state.profiles.getValue(alice)["myname"] == "Alicia" }
        assertEquals("Alicia", server.state.profiles.getValue(alice)["myname"])
        // After the save the editor pops back, and the edit page must show the new nickname.
        waitFor { page.page() is EditProfileFragment && page.page()?.view != null }
        assertEquals("Alicia", page.page()!!.requireView().findViewById<TextView>(R.id.tv_nickname).text.toString())
    }

    @Test
    fun addingMyLabelInTheEditorShowsItOnMyProfile() {
        val page = open(Intent(RuntimeEnvironment.getApplication(), UserCenterActivity::class.java))
        // Alice has no labels in this test, so the add button is shown.
        waitFor { page.page()?.view?.findViewById<View>(R.id.bt_add_my_label)?.isShown == true }
        page.page()!!.requireView().findViewById<View>(R.id.bt_add_my_label).performClick()
        // The elvis turns a missing page or view into 0, so the check stays false until the editor
        // offers labels.
        waitFor { (page.page() as? EditLabelFragment)?.view?.findViewById<ViewGroup>(R.id.flow_options)?.childCount ?: 0 > 0 }
        val editor = page.page() as EditLabelFragment
        // Takes the first offered label, records its text, selects it and saves.
        val offered = editor.requireView().findViewById<ViewGroup>(R.id.flow_options).getChildAt(0) as LabelView
        val name = offered.getText()
        offered.performClick()
        editor.toolbar.menu.performIdentifierAction(R.id.save, 0)
        val labels = { page.page()?.view?.findViewById<ViewGroup>(R.id.cl_my_label)?.children?.filterIsInstance<LabelView>()?.map { it.getText() }?.toList() }
        // Done once the top page is the profile again and it lists exactly that label.
        waitFor { page.page() is UserCenterFragment && labels() == listOf(name) }
        assertEquals(listOf(name), labels())
    }

    @Test
    fun someoneElsesProfileOffersNoLabelEditor() {
        // Bob is given a label so his label section is filled and the more buttons would have
        // something to act on.
        server.state.profiles.getValue(bob)["myLabel"] = listOf(server.state.labels[0])
        val page = open(Intent(RuntimeEnvironment.getApplication(), UserCenterActivity::class.java).putExtra("userId", bob))
        val center = page.page() as UserCenterFragment
        waitFor { center.requireView().findViewById<ViewGroup>(R.id.cl_my_label).children.any { it is LabelView } }
        val more = listOf(R.id.iv_more_my_label, R.id.iv_more_like_label).map { center.requireView().findViewById<View>(it) }
        assertTrue(more.none { it.isShown })
        // The hidden buttons are clicked anyway; after the looper idles, the top page must still
        // be the profile.
        more.forEach { it.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.page() is UserCenterFragment)
    }

    @Test
    fun changeABatchInTheLabelEditorOffersOtherLabels() {
        val page = open(Intent(RuntimeEnvironment.getApplication(), UserCenterActivity::class.java))
        waitFor { page.page()?.view?.findViewById<View>(R.id.bt_add_my_label)?.isShown == true }
        page.page()!!.requireView().findViewById<View>(R.id.bt_add_my_label).performClick()
        // The offered label texts, or an empty list while the editor is not on screen.
        val offered = { (page.page() as? EditLabelFragment)?.view?.findViewById<ViewGroup>(R.id.flow_options)?.children?.map { (it as LabelView).getText() }?.toList().orEmpty() }
        waitFor { offered().isNotEmpty() }
        val first = offered()
        page.page()!!.requireView().findViewById<View>(R.id.tv_refresh).performClick()
        waitFor { offered() != first }
        // The new batch must be non-empty and share no label with the first.
        assertTrue(offered().isNotEmpty() && offered().none { it in first })
    }

    /**
     * Opens Alice's own profile, taps edit and returns once EditProfileFragment has a view.
     */
    private fun openEditProfile(): FragmentActivity {
        val page = open(Intent(RuntimeEnvironment.getApplication(), UserCenterActivity::class.java))
        waitFor { page.page()?.view != null }
        page.page()!!.requireView().findViewById<View>(R.id.bt_edit).performClick()
        waitFor { page.page() is EditProfileFragment && page.page()?.view != null }
        return page
    }

    @Test
    fun twoAlbumPhotosAreAddedAndTheSecondBecomesTheAvatar() {
        val page = openEditProfile()
        val album = page.page()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // With i photos the album has i+1 tiles, so index i is the last tile; each round waits for
        // the server to hold i+1 photos.
        for (i in 0..1) {
            // the last tile opens the picker, which hands back one photo
            waitFor { album.childCount == i + 1 }
            album.getChildAt(i).performClick()
            handBackAPhoto(page, "photo$i.png")
            waitFor { server.state.albums[alice].orEmpty().size == i + 1 }
        }
        // Two photos plus the picker tile make three children.
        waitFor { album.childCount == 3 }
        // Tapping the second photo opens an AlertDialog list whose item at position 1 is clicked.
        // After that only the second photo may be marked isHead, and its imgURL must become the
        // profile's smallpic.
        album.getChildAt(1).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        val second = server.state.albums.getValue(alice)[1]
        waitFor { second["isHead"] == true }
        assertEquals(listOf(false, true), server.state.albums.getValue(alice).map { it["isHead"] })
        assertEquals(second["imgURL"], server.state.profiles.getValue(alice)["smallpic"])
    }

    @Test
    fun eachEditProfilePickerSaves() {
        val page = openEditProfile()
        // profile is the server's live map, so the waits below see each save as it lands.
        val profile = server.state.profiles.getValue(alice)
        // initial is a copy taken before any edit, so each change can be detected against it.
        val initial = HashMap(profile)
        // each row opens its picker; OK saves the value the picker starts on
        val rows = listOf(R.id.tv_height_title to "height", R.id.tv_weight_title to "weight", R.id.tv_profession_title to "professional",
            R.id.tv_live_title to "live", R.id.tv_emo_title to "emoState", R.id.tv_hometown_title to "hometown", R.id.tv_age_title to "birthday")
        for ((row, key) in rows) {
            // The latest dialog is remembered first, so the wait can tell when the row's picker
            // has opened a new one; button1 is its positive button.
            val before = ShadowDialog.getLatestDialog()
            page.page()!!.requireView().findViewById<View>(row).performClick()
            waitFor { ShadowDialog.getLatestDialog() !== before }
            ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
            // A row is done when the server's value for its key differs from the start.
            waitFor { profile[key] != initial[key] }
        }
        // Hometown writes two keys, hometownExpand and hometown, and both are checked. Birthday is
        // left out here and checked against the page instead.
        assertEquals(listOf<Any>(100, 30, "option 1-1", "option 5-1", "option 7-1", "北京市", "北京市"),
            listOf("height", "weight", "professional", "live", "emoState", "hometownExpand", "hometown").map { profile[it] })
        // the page shows the saved birthday
        waitFor { page.page()!!.requireView().findViewById<TextView>(R.id.tv_age).text == profile["birthday"] }
        assertEquals(profile["birthday"], page.page()!!.requireView().findViewById<TextView>(R.id.tv_age).text.toString())
    }

    /** From the edit page: records a voice signature of [seconds] and waits until it is uploaded and the edit page is back. */
    private fun recordVoice(page: FragmentActivity, seconds: Int) {
        // Grants RECORD_AUDIO to the application under Robolectric before the recorder is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // the row's middle opens the recorder, before and after a recording
        touch(page.page()!!.requireView().findViewById(R.id.cl_voice_sign))
        waitFor { page.page() is VoiceRecordFragment && page.page()?.view != null }
        val recorder = page.page() as VoiceRecordFragment
        // The recording starts, and its file is filled with 2048 bytes. The test then sleeps 300
        // ms past the wanted length and stops, so 2 seconds takes 2300 ms and the measured
        // duration can reach 2000 ms.
        recorder.requireView().findViewById<View>(R.id.tv_record).performClick()
        recorder.recordFile!!.writeBytes(ByteArray(2048) { it.toByte() }) // what the microphone gives
        Thread.sleep(seconds * 1000L + 300)
        recorder.requireView().findViewById<View>(R.id.tv_record).performClick()
        waitFor { recorder.recordDurationMs >= seconds * 1000 }
        // Completing goes through the toolbar menu.
        recorder.toolbar.menu.performIdentifierAction(R.id.complete, 0)
        // The upload is done once the server's album holds an entry of albumType 2 whose duration
        // equals the seconds asked for.
        waitFor { server.state.albums[alice].orEmpty().any { it["albumType"] == 2 && it["duration"] == seconds } }
        waitFor { page.page() is EditProfileFragment && page.page()?.view != null }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun aRecordedVoiceSignatureIsUploaded() {
        val page = openEditProfile()
        // Recorded twice, 2 seconds then 3, so the album must end with a single entry of 3.
        recordVoice(page, 2)
        recordVoice(page, 3)
        // a second take replaces the first
        assertEquals(3, server.state.albums.getValue(alice).single()["duration"])
        // back on the profile, the voice signature shows its length
        page.onBackPressedDispatcher.onBackPressed()
        val duration = { page.page()?.view?.findViewById<TextView>(R.id.tv_voice_duration)?.text?.toString() }
        waitFor { duration() == "3\"" }
        assertEquals("3\"", duration())
    }

    @Test
    fun aLoggedOutUsersProfileHasNoOnlineMark() {
        // Only Alice logs in on the stub server in this test, so once Bob's name has loaded his
        // online mark must be GONE.
        val page = open(Intent(RuntimeEnvironment.getApplication(), UserCenterActivity::class.java).putExtra("userId", bob))
        val center = page.page() as UserCenterFragment
        waitFor { center.title2 == "Bob" }
        assertEquals(View.GONE, center.requireView().findViewById<View>(R.id.iv_online).visibility)
    }

    @Test
    fun theEditPagesVoiceRowSaysNothingIsUnderReview() {
        val page = openEditProfile()
        // the voice row's own mark (album tiles carry one of the same id)
        val voiceRow = page.page()!!.requireView().findViewById<View>(R.id.cl_voice_sign)
        // isShown is false both when the mark itself is hidden and when any parent is hidden.
        assertFalse(voiceRow.findViewById<View>(R.id.tv_checking).isShown)
    }
}

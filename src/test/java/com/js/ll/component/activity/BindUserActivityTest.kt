package com.js.ll.component.activity

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.databinding.EmptyRefreshListBaseBinding
import app.net.ServerSetting
import app.ui.BindRecordListFragment
import com.js.ll.R
import com.js.ll.component.fragment.BindRecordFragment
import com.js.ll.component.fragment.BindUserFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import com.js.ll.handBackAPhoto
import com.js.ll.signIn
import com.js.ll.waitFor

/** Applying to bind a user: the id and a proof photo reach the server, and the records show the request under review. */
@RunWith(RobolectricTestRunner::class)
class BindUserActivityTest {
    private val server = StubServer().start()

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
    }

    @Test
    fun anApplicationShowsUnderReviewWithTheBoundUsersName() {
        val alice = server.signIn("Alice")
        val bob = server.state.accounts.getValue("seed:Bob")
        val bind = Robolectric.buildActivity(BindUserActivity::class.java).setup().get()
        val page = { bind.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last() }
        waitFor { page() is BindUserFragment && (page() as BindUserFragment).binding.recyclerView.childCount == 1 }
        val form = (page() as BindUserFragment).binding
        form.editText2.setText(bob.toString())
        // the add-photo tile opens the picker, which hands back a proof photo
        form.recyclerView.getChildAt(0).performClick()
        handBackAPhoto(bind, "proof.png")
        form.root.findViewById<TextView>(R.id.bt_submit).performClick()

        // the records open on the tab of requests under review, which shows it with Bob's name
        waitFor { page() is BindRecordFragment && page().view != null }
        val pager = page().requireView().findViewById<ViewPager>(R.id.view_pager)
        assertEquals(bind.getString(R.string.checking), pager.adapter!!.getPageTitle(pager.currentItem).toString())
        val name = {
            page().childFragmentManager.fragments.filterIsInstance<BindRecordListFragment>().singleOrNull { it.requireArguments().getInt("type") == pager.currentItem && it.view != null }
                ?.let { (it.binding as EmptyRefreshListBaseBinding).listView.getChildAt(0)?.findViewById<TextView>(R.id.tv_nickname)?.text?.toString() }
        }
        waitFor { name() != null }
        assertEquals("Bob", name())
    }
}

/*
 * Tests the square tab's moment feed against a stub server. The tests change its seeded moments,
 * likes and comments directly before opening the tab and read them afterwards. setUp signs Alice
 * in. openSquare builds the main activity, switches to the tab, digs the feed's list out of nested
 * fragments and waits until it holds a given number of items. commentRows scrolls a moment into
 * view and gives its comment binding. The tests then click, scroll or long-press views and wait
 * for both the server state and the UI to reflect the action.
 */
package app.ui

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import app.adapter.BaseViewHolder
import app.databinding.MomentDetailBaseBinding
import app.databinding.RefreshContentBinding
import app.net.ServerSetting
import com.js.ll.R
import com.js.ll.component.activity.MainActivity
import com.js.ll.component.view.LoadMoreRecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import stubserver.Entity
import stubserver.StubServer
import java.util.concurrent.CopyOnWriteArrayList
import com.js.ll.signIn
import com.js.ll.waitFor

/** The square tab: the newest moments come from the server, page by page; a like reaches it; comments are deleted from their long-press menu. */
@RunWith(RobolectricTestRunner::class)
class SquareFragmentTest {
    /**
     * Property initializers run in order, and alice and bob below read seeded ids from this
     * server, so it must stay declared first.
     */
    private val server = StubServer().start()
    private val alice = server.state.accounts.getValue("seed:Alice")
    private val bob = server.state.accounts.getValue("seed:Bob")

    @Before
    fun setUp() {
        // Runs before every test, so each test acts as Alice.
        server.signIn("Alice")
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty(ServerSetting.PROPERTY)
    }

    /** Opens the square tab and waits for its first [count] moments; gives the feed's list. */
    private fun openSquare(count: Int): LoadMoreRecyclerView {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<android.view.View>(R.id.cl_square).performClick()
        // Looks through the children of the top-level fragments for the SquareFragment, then in
        // its children for the first DynamicListFragment; null until both are attached.
        val list = { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<SquareFragment>().flatMap { it.childFragmentManager.fragments }.filterIsInstance<DynamicListFragment>().firstOrNull() }
        // Null until the fragment's view exists, then the recyclerView of its binding cast to
        // RefreshContentBinding.
        val rows = { list()?.takeIf { it.view != null }?.let { (it.binding as RefreshContentBinding).recyclerView } }
        // Waiting for laid-out children as well as the item count lets callers use getChildAt
        // right away.
        waitFor { rows()?.adapter?.itemCount == count && rows()!!.childCount > 0 }
        return rows()!!
    }

    /**
     * The first seeded moment whose useridx is the given id; first throws NoSuchElementException
     * if there is none.
     */
    private fun momentOf(user: Long) = server.state.moments.first { it["useridx"] == user }

    /**
     * Casts the moment's comments entry to a mutable list so tests can add and check comments in
     * place on the server.
     */
    @Suppress("UNCHECKED_CAST")
    private fun comments(moment: Entity) = moment["comments"] as MutableList<Entity>

    /**
     * Appends a comment map with a fresh id from the server state and Reply 0; its keys are
     * capitalised, while the moment's own keys are lower-case.
     */
    private fun comment(moment: Entity, by: Long, name: String, text: String) =
        comments(moment).add(mutableMapOf("Id" to server.state.nextId(), "Useridx" to by, "Nickname" to name, "Reply" to 0L, "Content" to text))

    /** The comment rows of the moment at [position] of the feed. */
    private fun commentRows(rows: LoadMoreRecyclerView, position: Int): MomentDetailBaseBinding {
        // A RecyclerView only has view holders for positions near the screen, so it scrolls first
        // and then waits for the layout pass that creates the holder.
        rows.scrollToPosition(position)
        waitFor { rows.findViewHolderForAdapterPosition(position) != null }
        // The holder's binding is cast to MomentDetailBaseBinding, so position must name a moment
        // row.
        return (rows.findViewHolderForAdapterPosition(position) as BaseViewHolder<*>).binding as MomentDetailBaseBinding
    }

    @Test
    fun theNewestMomentsShowAndALikeReachesTheServer() {
        // The unmodified seed gives three moments, with Carol's first as the checks below expect.
        val rows = openSquare(3)

        val first = rows.getChildAt(0)
        assertTrue(first.findViewById<TextView>(R.id.tv_content).text.contains("Hello from Carol"))
        first.findViewById<TextView>(R.id.tv_like_count).performClick()
        val carols = server.state.moments.first { it["nickname"] == "Carol" }
        // The like reaches the server asynchronously, so its likes list is polled before being
        // compared with exactly Alice alone.
        waitFor { alice in carols["likes"] as List<*> }
        assertEquals(listOf(alice), carols["likes"])
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val seed = momentOf(bob)
        // Copies Bob's moment 22 times with new ids, text and empty like and comment lists, making
        // 25 moments with the three seeded ones; each copy gets its own lists so none is shared
        // with the seed.
        repeat(22) { i ->
            server.state.moments.add(LinkedHashMap(seed).apply {
                put("id", server.state.nextId()); put("content", "Bob's note $i")
                put("likes", CopyOnWriteArrayList<Long>()); put("comments", CopyOnWriteArrayList<Entity>())
            })
        }
        // The first page holds 20 of the 25 moments.
        val rows = openSquare(20)

        // Scrolling far past the end reaches the last item; the wait expects the remaining five to
        // load.
        rows.scrollBy(0, 1_000_000)
        waitFor { rows.adapter!!.itemCount == 25 }
        assertEquals(25, rows.adapter!!.itemCount)
    }

    @Test
    fun deletingMyCommentKeepsTheMoment() {
        val mine = momentOf(alice)
        // The comment is added before the feed loads, so the first page already carries it.
        comment(mine, alice, "Alice", "my own note")
        val rows = openSquare(3)

        // the feed is newest first: Carol, Bob, then mine
        val binding = commentRows(rows, 2)
        waitFor { binding.commentList.childCount == 1 }
        binding.commentList.getChildAt(0).performLongClick()
        // A long-press on one's own comment opens a popup; its first child is clicked as the
        // delete entry.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        (menu.contentView as LinearLayout).getChildAt(0).performClick()
        // Waits on both sides: the server's list empties and the moment's comment list is hidden;
        // commentRows is called again because the holder at position 2 may have been rebound.
        waitFor { comments(mine).isEmpty() && commentRows(rows, 2).commentList.visibility == android.view.View.GONE }

        assertTrue(comments(mine).isEmpty())
        assertTrue(mine in server.state.moments)
        // The moment stays on the server and the feed keeps all three items.
        assertEquals(3, rows.adapter!!.itemCount)
        assertEquals(android.view.View.GONE, commentRows(rows, 2).commentList.visibility)
    }

    @Test
    fun aMomentWithTenCommentsShowsTheTenth() {
        // Ten comments, numbered 1 to 10, go on Bob's moment, which sits at feed position 1.
        repeat(10) { comment(momentOf(bob), bob, "Bob", "note ${it + 1}") }
        val rows = openSquare(3)

        val binding = commentRows(rows, 1)
        waitFor { binding.commentList.childCount == 10 }
        // Index 9 is the tenth child; endsWith allows the row to put other text before the
        // comment.
        val tenth = binding.commentList.getChildAt(9).findViewById<TextView>(R.id.tv_content)
        assertTrue(tenth.text.endsWith("note 10"))
    }

    @Test
    fun noMenuOnAnotherUsersCommentOnAnotherUsersMoment() {
        comment(momentOf(bob), bob, "Bob", "Bob's own note")
        val rows = openSquare(3)

        val binding = commentRows(rows, 1)
        waitFor { binding.commentList.childCount == 1 }
        binding.commentList.getChildAt(0).performLongClick()
        // Drains the looper so any popup the long-press would post is shown before checking that
        // none was.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow)
    }
}

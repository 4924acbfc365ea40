/*
 * Checks under Robolectric how the conversation list binds a row: a pinned conversation with
 * unread messages shows its count badge, a grey background and the stored remark name, while a
 * read, unpinned one hides the badge and has no background. Each test builds a one-item
 * MessageListAdapter, creates and binds a holder against a real RecyclerView, then reads the views
 * through the row's binding.
 */
package adapter

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.RemarkNameCache
import app.databinding.PictureInfoBinding
import com.js.chat.entity.Conversation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The plain Application keeps the app's own Application class from starting for these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
/** The conversation list row: pinned background, unread badge, remark name before nickname. */
class MessageListAdapterTest {

    /**
     * The RecyclerView, given a layout manager, serves as the parent for createViewHolder. The
     * view type comes from position 0, so the holder is the one the adapter would build for this
     * conversation; the cast fails if that holder's binding is not a PictureInfoBinding.
     */
    private fun bind(conversation: Conversation): PictureInfoBinding {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val adapter = MessageListAdapter(arrayListOf(conversation))
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        return holder.binding as PictureInfoBinding
    }

    @Test
    fun pinnedConversationWithUnreadShowsCountAndRemarkName() {
        // A remark for user 7, the id this conversation is built with, so the row should show
        // "Ann" rather than the nickname "anna".
        RemarkNameCache.remarks[7L] = "Ann"
        val b = bind(Conversation(7L, "", "anna", 1L, 7L, "hi", 0, 3, System.currentTimeMillis(), top = 1))
        assertEquals(View.VISIBLE, b.tagText.visibility)
        assertEquals("3", b.tagText.text.toString())
        // Pinned rows get a ColorDrawable of opaque grey; toInt is needed because 0xFFEEEEEE is a
        // Long literal above Int.MAX_VALUE.
        assertEquals(0xFFEEEEEE.toInt(), (b.root.background as ColorDrawable).color)
        // As bound here, cityText holds the shown name and nameText the last message.
        assertEquals("Ann", b.cityText.text.toString())
        assertEquals("hi", b.nameText.text.toString())
    }

    @Test
    fun readUnpinnedConversationHidesCount() {
        // An unread count of 0 and no top argument: the badge is GONE and the root has no
        // background at all.
        val b = bind(Conversation(8L, "", "bo", 1L, 8L, "x", 3, 0, System.currentTimeMillis()))
        assertEquals(View.GONE, b.tagText.visibility)
        assertNull(b.root.background)
        assertEquals("bo", b.cityText.text.toString())
    }
}

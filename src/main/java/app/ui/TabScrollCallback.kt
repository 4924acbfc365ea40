/*
 * When the pager moves to another image, it finds the first message whose url equals that image's
 * path. It then scrolls the message list just enough to show that message, with one neighbouring
 * row as margin.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ChatInputBinding
import album.model.ImageItem

// 左右滑动切换项目时更新recyclerview的滚动位置
class TabScrollCallback(
    private val fragment: ConversationFragment,
    private val items: ArrayList<ImageItem>
): ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val binding = fragment.binding as ChatInputBinding
        val layoutManager = binding.messageList.layoutManager as? LinearLayoutManager ?: return
        var index = layoutManager.findFirstVisibleItemPosition()
        val top = layoutManager.findLastVisibleItemPosition()
        val list = fragment.conversationList
        val targetIndex = list.indexOfFirst { items[position].path == it.url }
        // A target above the first visible row scrolls to the row before it: with rows 10..20
        // visible, target 4 scrolls to 3. No match gives -1, which scrolls to 0 whenever a row is
        // visible.
        if (targetIndex < index) {
            index = ((targetIndex - 1).coerceAtLeast(0))
            layoutManager.scrollToPosition(index)
        }
        // A target below the last visible row scrolls to one past it, capped at lastIndex: with
        // rows 10..20 visible, target 25 scrolls to 26.
        if (targetIndex > top) {
            val newIndex = (targetIndex + 1).coerceAtMost(list.lastIndex)
            layoutManager.scrollToPosition(newIndex)
        }
    }
}

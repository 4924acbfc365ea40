/*
 * Feeds remark lists into the scrolling text view: each call appends to its queue and restarts
 * scrolling. The view is hidden only when the latest list is empty, even if earlier remarks remain
 * queued.
 */
package app.ui

import android.view.View
import app.databinding.ScoreProgressBinding
import com.js.chat.entity.UserRemark

class ScrollTextLambda(private val binding: ScoreProgressBinding) : (List<UserRemark>) -> Unit {

    override fun invoke(userRemarks: List<UserRemark>) {
        binding.scrollTextView.remarkQueue.addAll(userRemarks)
        val scrollTextView = binding.scrollTextView
        scrollTextView.startScroll()
        scrollTextView.visibility = if (userRemarks.isEmpty()) View.INVISIBLE else View.VISIBLE
    }

}

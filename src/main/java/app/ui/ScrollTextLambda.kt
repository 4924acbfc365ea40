package app.ui

import android.view.View
import app.databinding.ScoreProgressBinding
import com.js.chat.entity.UserRemark

class ScrollTextLambda(private val binding: ScoreProgressBinding) : (List<UserRemark>) -> Unit {

    override fun invoke(userRemarks: List<UserRemark>) {
        binding.scrollText.remarks.addAll(userRemarks)
        val scrollTextView = binding.scrollText
        scrollTextView.resetScroll()
        scrollTextView.visibility = if (userRemarks.isEmpty()) View.INVISIBLE else View.VISIBLE
    }

}

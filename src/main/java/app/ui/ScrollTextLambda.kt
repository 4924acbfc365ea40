package app.ui

import android.view.View
import app.databinding.ScoreProgressBinding
import com.js.chat.entity.UserRemark

class ScrollTextLambda(private val binding: ScoreProgressBinding) : (List<UserRemark>) -> Unit {

    override fun invoke(userRemarks: List<UserRemark>) {
        binding.scrollText.remarkQueue.addAll(userRemarks)
        val scrollTextView = binding.scrollText
        scrollTextView.startScroll()
        scrollTextView.visibility = if (userRemarks.isEmpty()) View.INVISIBLE else View.VISIBLE
    }

}

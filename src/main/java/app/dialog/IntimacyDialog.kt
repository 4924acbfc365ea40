/*
 * Shows the current user's photo beside another head image and an intimacy text, both read from
 * the "otherHead" and "intimacy" string arguments.
 */
package app.dialog

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingDialog
import app.databinding.IntimacyBaseBinding
import com.js.chat.entity.UserSession
import com.js.ll.R

class IntimacyDialog : BaseBindingDialog() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.intimacy_df
    }

    override fun bindView(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as IntimacyBaseBinding

        binding.selfHead.setImage(UserSession.photo)
        // If the arguments or the key are missing, this is null, and it is passed on to setImage
        // and the text view as is.
        val otherThumb = arguments?.getString("otherHead")
        binding.otherHead.setImage(otherThumb)
        val intimacy = arguments?.getString("intimacy")
        binding.intimacyText.text = intimacy
    }
}

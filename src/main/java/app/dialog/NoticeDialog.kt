/*
 * Builds the alert layout with a single OK button and the edit-profile notice text, and closes
 * only on that button's id.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingDialog
import app.databinding.DialogButtonsBinding
import com.js.ll.R

/** The edit-profile screen's notice (its menu's "须知"): what a profile may show; one button closes it. */
class NoticeDialog : BaseBindingDialog() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.alert_df
    }

    override fun bindView(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The cast fails at once if alert_df does not inflate to DialogButtonsBinding.
        binding as DialogButtonsBinding
        binding.setClickHandler(this)
        binding.cancelButton.setText(R.string.ok)
        binding.messageText.setText(R.string.edit_profile_notice)
    }

    override fun onClick(v: View) {
        // A click on any other view routed here leaves the dialog open.
        if (v.id == R.id.tv_ok) dismissAllowingStateLoss()
    }
}

/*
 * Shows a message with up to two buttons, reports which one was pressed to callback as a
 * DialogInterface button constant, then dismisses itself. newInstance stores the label resource
 * ids and the message in the arguments, onCreate copies them into the fields, and bindView turns
 * them into button labels and text. A dialog built without arguments fails in requireArguments.
 * callback is not kept in the arguments, so it has to be set on the instance.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingDialog
import app.databinding.DialogButtonsBinding
import com.js.ll.R

class ConfirmDialog : BaseBindingDialog() {

    /**
     * Label resource ids; bindView treats any value at or below 0 as no label.
     */
    var cancelId = 0
    var okId: Int = 0
    var neutralId: Int = 0
    var message: String? = null
    var callback: ((Int) -> Unit)? = null

    companion object {
        fun newInstance(cancelId: Int, okId: Int, neutralId: Int, message: String): ConfirmDialog {
            val df = ConfirmDialog()
            val bundle = Bundle()
            bundle.putInt("ok", okId)
            bundle.putInt("cancel", cancelId)
            bundle.putInt("neutralId", neutralId)
            bundle.putString("message", message)
            df.arguments = bundle
            return df
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.alert_df

        val bundle = requireArguments()
        okId = bundle.getInt("ok")
        cancelId = bundle.getInt("cancel")
        neutralId = bundle.getInt("neutralId")
        message = bundle.getString("message")
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // 305 dp wide with the height following the content; set in onStart, when the dialog
            // window exists.
            setLayout(app.util.DpUtil.dpToPx(305.0f), ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawableResource(R.drawable.corners15_white)
        }
    }

    override fun bindView(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as DialogButtonsBinding
        binding.setClickHandler(this)
        // cancelButton always shows okId's label, so okId must be a valid string resource.
        binding.cancelButton.setText(okId)
        binding.messageText.text = message
        // At most one extra button is shown. With both cancelId and neutralId set, only
        // primaryButton appears; secondaryButton appears only when cancelId is 0 or less.
        if (cancelId > 0) {
            binding.primaryButton.apply {
                setText(cancelId)
                visibility = View.VISIBLE
            }
        } else if (neutralId > 0) {
            binding.secondaryButton.apply {
                setText(neutralId)
                visibility = View.VISIBLE
            }
        }
        // When only one button is shown, it is widened to 200 dp.
        if (cancelId <= 0 && neutralId <= 0) {
            binding.cancelButton.updateLayoutParams {
                width = app.util.DpUtil.dpToPx(200.0f)
            }
        }
    }

    override fun onClick(v: View) {
        // A click on any other view returns here, without calling callback and without dismissing.
        val value = when (v.id) {
            R.id.tv_ok -> DialogInterface.BUTTON_POSITIVE
            R.id.tv_cancel -> DialogInterface.BUTTON_NEGATIVE
            R.id.tv_neutral -> DialogInterface.BUTTON_NEUTRAL
            else -> return
        }
        callback?.invoke(value)
        dismissAllowingStateLoss()
    }

}

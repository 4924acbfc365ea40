/*
 * Shows a sign-in reward from info, which the caller sets before show; if info is null, the views
 * receive nulls. On dismiss it opens FreeVideoDialog when UserSession reports a boy with free call
 * times left.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingDialog
import app.databinding.AbstractActionBinding
import com.js.chat.entity.ServiceInfo
import com.js.chat.entity.UserSession
import com.js.ll.R

class SignResultDialog : BaseBindingDialog() {

    @JvmField
    var info: ServiceInfo? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.sign_result_df
    }

    override fun bindView(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as AbstractActionBinding
        binding.setClickListener(this)
        binding.subtitleView.text = info?.name
        binding.pictureView.setImage(info?.icon)
        binding.titleView.text = info?.desc
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Any exception while checking or showing FreeVideoDialog, such as the fragment manager
        // being unavailable, is ignored and no follow-up dialog appears.
        try {
            if (UserSession.isBoy() && UserSession.haveFreeCallTimes()) {
                FreeVideoDialog().show(parentFragmentManager, false)
            }
        } catch (ignored: Throwable) {
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_ok -> {
                dismissAllowingStateLoss()
            }
        }
    }
}

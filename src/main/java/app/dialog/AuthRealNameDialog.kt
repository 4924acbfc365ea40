/*
 * Shows a real-name verification prompt that the back key and outside touches cannot close; the
 * auth button opens AuthCenterActivity and the close button dismisses it.
 */
package app.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingDialog
import com.js.ll.R
import com.js.ll.component.activity.AuthCenterActivity

/**
 * 实名认证框
 */
class AuthRealNameDialog : BaseBindingDialog() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.auth_real_name_df
        addClickViewIds(R.id.iv_auth, R.id.iv_close)
        isCancelable = false
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_auth -> {
                // The prompt stays open behind the started activity; only the close button
                // dismisses it.
                startActivity(Intent(activity, AuthCenterActivity::class.java))
            }
            R.id.iv_close -> dismissAllowingStateLoss()
        }
    }

}

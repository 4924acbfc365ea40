/*
 * Dialog button handler that opens AuthCenterActivity on the positive button; every other button
 * does nothing.
 */
package app.core

import android.content.DialogInterface
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.js.ll.component.activity.AuthCenterActivity

/**
 * 打开实名认证中心
 */
class OpenAuthCenterAction(private val activity: FragmentActivity) : (Int) -> Unit {

    override fun invoke(which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.startActivity(Intent(activity, AuthCenterActivity::class.java))
        }
    }
}

/*
 * Dialog button handler that, on the positive button only, passes the SettingActivity intent
 * through PutDefaultTypeExtra and then starts it.
 */
package app.core

import android.content.DialogInterface
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.js.ll.component.activity.SettingActivity
import app.fragment.PutDefaultTypeExtra

/**
 * 打开设置
 */
class OpenSettingsAction(private val activity: FragmentActivity) : (Int) -> Unit {

    override fun invoke(which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            val intent = Intent(activity, SettingActivity::class.java)
            PutDefaultTypeExtra().invoke(intent)
            activity.startActivity(intent)
        }
    }
}

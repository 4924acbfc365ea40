package app.callback

import app.launcher.ToastUtil
import com.js.ll.R

/** After the chat menu took the user off the blacklist: says so. */
class RemoveBlacklistCallback : () -> Unit {
    override fun invoke() {
        ToastUtil.show(R.string.del_black, false)
    }
}

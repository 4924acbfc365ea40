/*
 * Warns the user, on each numeric value emitted to this RxJava consumer, when the call page has
 * not come to the front.
 */
package call

import com.js.ll.component.AppHolder
import com.js.ll.component.activity.CallActivity
import app.launcher.ToastUtil
import io.reactivex.rxjava3.functions.Consumer

class CallPageLaunchGuard<T : Any> : Consumer<T> {

    override fun accept(t: T) {
        (t as Number).toLong()
        if (AppHolder.getInstance().getCurrentActivity() !is CallActivity) {
            // Toast text: the call page failed to open; enable the background pop-up permission.
            ToastUtil.show("通话页面开启失败，请开启后台弹出界面权限～", true)
        }
    }

    companion object {
        /**
         * Makes the single instance a static field for Java callers.
         */
        @JvmField
        val instance = CallPageLaunchGuard<Any>()
    }
}

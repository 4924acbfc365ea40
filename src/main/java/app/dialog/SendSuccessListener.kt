/*
 * On a successful publish response, posts DynamicEvent.add, dismisses the AddDynamicDf and shows a
 * success toast; the response string is not used.
 */
package app.dialog

import app.core.EventBus
import app.launcher.ToastUtil
import com.js.ll.R
import com.js.chat.entity.DynamicEvent
import io.reactivex.rxjava3.functions.Consumer

class SendSuccessListener<T>(private val dialog: AddDynamicDf) : Consumer<String> {
    override fun accept(it: String) {
        EventBus.post(DynamicEvent.add())
        dialog.dismissAllowingStateLoss()
        ToastUtil.showToast(R.string.push_success, false)
    }

}

/*
 * Acts as a dialog button handler. On the positive button, it posts the conversation partner's id
 * to the blacklist add endpoint and handles the reply on the main thread.
 */
package app.ui

import android.content.DialogInterface
import app.core.BlacklistAddConsumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservable

class BlacklistAddAction(private val owner: ConversationFragment) : (Int) -> Unit {
    override fun invoke(which: Int) {
        // Any other button id leads to no request.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            val userId = owner.otherUserId
            RxHttp.postForm("/api/v1/UserBlacklist/Add")
                .add("touidx", userId)
                .toObservable<String>()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BlacklistAddConsumer(userId), ErrorLogConsumer5)
        }
    }
}

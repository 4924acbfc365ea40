package call

import android.content.Intent
import app.core.EventBus
import com.js.chat.entity.CallRecord2
import com.js.chat.entity.CallSession
import com.js.ll.component.AppHolder
import com.js.ll.component.activity.CallActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * Opens the call screen when the socket brings a call invitation (310030, to both sides) or a call
 * session (310034). A second later the checker toasts if the screen is not on top, as when the system
 * refuses to start an activity from the background.
 */
object CallPageLauncher {

    @JvmStatic
    fun register() {
        EventBus.toObservable(CallRecord2::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribe { record ->
                CallManager.callRecord2 = record
                CallManager.callUserId = record.fromId
                open(CallPageLaunchChecker.instance)
            }
        EventBus.toObservable(CallSession::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribe { session ->
                CallManager.callSession = session
                CallManager.callRecord2 = null
                open(CallPageLaunchGuard.instance)
            }
    }

    private fun open(checker: Consumer<Any>) {
        // An open call screen takes the event itself.
        if (AppHolder.getInstance().getCurrentActivity() is CallActivity) return
        val app = AppHolder.getInstance()
        app.startActivity(Intent(app, CallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(checker)
    }
}

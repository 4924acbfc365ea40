package app.viewmodel

import androidx.activity.l_2
import io.reactivex.rxjava3.functions.Consumer
import app.ext.logError

/**
 * Errors only reach l_2.a0. onPageError is never called from here.
 */
object VideoTalkErrorHandler : Consumer<Throwable> {
    override fun accept(result: Throwable) {
        logError(result)
    }
}

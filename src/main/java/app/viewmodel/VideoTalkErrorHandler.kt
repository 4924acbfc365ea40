package app.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import app.ext.logError

/**
 * Errors only reach logError. onPageError is never called from here.
 */
object VideoTalkErrorHandler : Consumer<Throwable> {
    override fun accept(result: Throwable) {
        logError(result)
    }
}

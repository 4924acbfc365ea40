package app.ui

import io.reactivex.rxjava3.functions.Consumer
import app.ext.logError

/**
 * Passes every error on to logError; nothing is rethrown here.
 */
val ErrorLogConsumer5 = Consumer<Throwable> { logError(it) }

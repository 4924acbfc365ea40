package app.ui

import io.reactivex.rxjava3.functions.Consumer
import app.ext.logError

/**
 * Passes every error on to l_2.a0; nothing is rethrown here.
 */
val ErrorLogConsumer5 = Consumer<Throwable> { logError(it) }

/*
 * RxJava error callback, and every Throwable it receives goes to logError.
 */
package app.ui

import app.ext.logError
import io.reactivex.rxjava3.functions.Consumer

val ErrorReporter = Consumer<Throwable> { logError(it) }

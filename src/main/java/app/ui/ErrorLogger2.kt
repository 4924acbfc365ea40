/*
 * RxJava error consumer that hands every Throwable to logError.
 */
package app.ui

import app.ext.logError
import io.reactivex.rxjava3.functions.Consumer

val ErrorLogger2 = Consumer<Throwable> { logError(it) }

/*
 * Error consumer that passes each throwable to logError and does nothing else.
 */
package app.ui

import io.reactivex.rxjava3.functions.Consumer
import app.ext.logError

val LoggingErrorConsumer = Consumer<Throwable> { logError(it) }

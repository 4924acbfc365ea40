package app.ui

import m9.Consumer
import app.ext.logError

/**
 * Same body as ErrorLogConsumer5; either can serve as an error callback.
 */
val LoggingErrorConsumer = Consumer<Throwable> { logError(it) }

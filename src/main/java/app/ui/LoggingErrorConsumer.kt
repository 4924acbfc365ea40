package app.ui

import m9.Consumer

/**
 * Same body as ErrorLogConsumer5; either can serve as an error callback.
 */
val LoggingErrorConsumer = Consumer<Throwable> { androidx.activity.l_2.a0(it) }

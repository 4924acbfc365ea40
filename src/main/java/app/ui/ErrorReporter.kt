package app.ui

import io.reactivex.rxjava3.functions.Consumer

/**
 * Only logs the throwable, the same as ErrorLogger2.
 */
val ErrorReporter = Consumer<Throwable> { it.logError() }

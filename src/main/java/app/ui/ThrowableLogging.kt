package app.ui

/** Logs [this] only; nothing is shown or rethrown. */
fun Throwable.logOnly() = app.ext.logError(this)

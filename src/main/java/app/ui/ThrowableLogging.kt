package app.ui

/** Logs [this] and carries on: the error consumers of this package hand each failure here. */
fun Throwable.logError() = app.ext.logError(this)

/** Logs [this] only, as [logError] does; nothing is shown or rethrown. */
fun Throwable.logOnly() = app.ext.logError(this)

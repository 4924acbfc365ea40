package app.event

/**
 * The text a loading dialog shows while work goes on.
 */
class LoadingEvent(@JvmField val text: String?)

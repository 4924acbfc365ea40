package app.util

/** What [AppUtils.wrap] hands back: the receiver it was given, held as it is. */
class ReceiverWrapper(val receiver: Any)

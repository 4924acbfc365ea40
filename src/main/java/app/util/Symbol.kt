package app.util

/** A named marker value, told apart by identity: AppUtils' closed, false-condition and removed-task markers. */
class Symbol(val symbol: String) {
    override fun toString() = "<$symbol>"
}

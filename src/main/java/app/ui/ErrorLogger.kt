/*
 * Rx error consumer that only logs the throwable through logOnly and shows nothing to the user.
 */
package app.ui

object ErrorLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.logOnly()
    }
}

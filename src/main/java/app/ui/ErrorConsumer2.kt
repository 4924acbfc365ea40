/*
 * Passes each error it receives to logError, for use as an RxJava error callback.
 */
package app.ui
import app.ext.logError

object ErrorConsumer2 : io.reactivex.rxjava3.functions.Consumer<Throwable>{
    override fun accept(e:Throwable){
        logError(e)
    }
}

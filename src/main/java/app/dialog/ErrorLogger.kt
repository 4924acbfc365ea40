/*
 * RxJava consumer that sends each throwable to logError; instance gives one shared logger.
 */
package app.dialog

import io.reactivex.rxjava3.functions.Consumer
import app.ext.logError

class ErrorLogger : Consumer<Throwable> {

  override fun accept(error: Throwable) {
    // Every error is logged unchanged.
    logError(error)
  }

  companion object {
    val instance = ErrorLogger()
  }
}

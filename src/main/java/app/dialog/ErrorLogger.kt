package app.dialog

import androidx.activity.l_2
import app.functions.Consumer
import app.ext.logError

class ErrorLogger : Consumer<Throwable> {

  override fun accept(error: Throwable) {
    // Every error is handed to l_2.a0 unchanged.
    logError(error)
  }

  companion object {
    /**
     * There is one shared instance, since the class holds no state.
     */
    val instance = ErrorLogger()
  }
}

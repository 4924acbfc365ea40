package app.dialog

import androidx.activity.l_2
import app.functions.Consumer

class ErrorLogger : Consumer<Throwable> {

  override fun accept(error: Throwable) {
    // Every error is handed to l_2.a0 unchanged.
    l_2.a0(error)
  }

  companion object {
    /**
     * There is one shared instance, since the class holds no state.
     */
    val instance = ErrorLogger()
  }
}

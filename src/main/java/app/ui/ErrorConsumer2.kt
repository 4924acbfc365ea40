package app.ui
import app.ext.logError

object ErrorConsumer2 : m9.b_2<Throwable>{
    override fun accept(e:Throwable){
        // Every error goes to one shared handler instead of being handled here.
        logError(e)
    }
}

package app.ui

object ErrorLogger : m9.b_2<Throwable> {
    override fun accept(t: Throwable) {
        // Each Throwable is passed to logOnly and is not rethrown here.
        t.logOnly()
    }
}

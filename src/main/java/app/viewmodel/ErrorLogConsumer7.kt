package app.viewmodel

/**
 * 记录错误日志
 */
object ErrorLogConsumer7 : m9.b_2<Any> {
    override fun accept(o: Any) {
        // Arguments that are not Throwable throw ClassCastException here.
        o as Throwable
        androidx.activity.l_2.a0(o)
    }
}

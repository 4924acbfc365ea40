package app.viewmodel

import com.js.ll.R

/**
 * 删除失败
 */
object DeleteFailConsumer2 : m9.b_2<Any> {
    /**
     * Stateless object, so one instance serves every delete request.
     */
    override fun accept(o: Any) {
        o as Throwable
        androidx.activity.l_2.Y(R.string.delete_fail_try_again, o)
    }
}

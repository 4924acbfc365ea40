package app.core

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The app-wide event bus: each posted event reaches every subscriber of its type.
 */
object EventBus {
    private val subject = PublishSubject.create<Any>().toSerialized()

    @JvmStatic
    fun post(event: Any) = subject.onNext(event)

    @JvmStatic
    fun <T : Any> toObservable(type: Class<T>): Observable<T> = subject.ofType(type)
}

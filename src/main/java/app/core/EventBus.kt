package app.core

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The app-wide event bus: what is posted goes to every subscriber of its class (or a supertype)
 * that is subscribed at that moment.
 */
object EventBus {

    private val subject = PublishSubject.create<Any>().toSerialized()

    val bus: EventBus
        get() = this

    @JvmStatic
    fun post(event: Any) {
        subject.onNext(event)
    }

    @JvmStatic
    fun <T : Any> toObservable(type: Class<T>): Observable<T> = subject.ofType(type)

    // The same stream under the names other callers use.
    @JvmStatic
    fun <T : Any> observe(type: Class<T>): Observable<T> = toObservable(type)

    @JvmStatic
    fun <T : Any> of(type: Class<T>): Observable<T> = toObservable(type)

    inline fun <reified T : Any> toObservable(): Observable<T> = toObservable(T::class.java)
}

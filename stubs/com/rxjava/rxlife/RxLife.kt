/* Stand-in for rxlife-rxjava3 2.x (not served): binding Observables and Singles to a lifecycle,
 * a view or a Scope (Kotlin extensions life/lifeOnMain and the Java entry RxLife). */
@file:JvmName("KotlinExtensions")

package com.rxjava.rxlife

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableConverter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.ObservableConverter
import io.reactivex.rxjava3.core.Single

private fun LifecycleOwner.scope() = LifecycleScope(this, Lifecycle.Event.ON_DESTROY)

fun <T : Any> Observable<T>.life(owner: LifecycleOwner) = ObservableLife(this, owner.scope(), false)
fun <T : Any> Observable<T>.life(scope: Scope) = ObservableLife(this, scope, false)
fun <T : Any> Observable<T>.life(view: View) = ObservableLife(this, ViewScope(view, false), false)
fun <T : Any> Observable<T>.lifeOnMain(owner: LifecycleOwner) = ObservableLife(this, owner.scope(), true)
fun <T : Any> Observable<T>.lifeOnMain(scope: Scope) = ObservableLife(this, scope, true)
fun <T : Any> Single<T>.life(owner: LifecycleOwner) = SingleLife(this, owner.scope(), false)
fun <T : Any> Single<T>.lifeOnMain(owner: LifecycleOwner) = SingleLife(this, owner.scope(), true)
fun <T : Any> Single<T>.lifeOnMain(scope: Scope) = SingleLife(this, scope, true)

/** Java entry: `observable.to(RxLife.toMain(owner, event)).subscribe(...)`. */
class RxConverter<T : Any>(private val scope: Scope, private val onMain: Boolean) :
    ObservableConverter<T, ObservableLife<T>>, CompletableConverter<CompletableLife> {
    // Only Observable and Completable can be converted here. The rxlife RxConverter also converts
    // Flowable, Maybe, Single and ParallelFlowable.
    override fun apply(upstream: Observable<T>) = ObservableLife(upstream, scope, onMain)
    override fun apply(upstream: Completable) = CompletableLife(upstream, scope, onMain)
}

object RxLife {
    @JvmStatic
    fun <T : Any> toMain(owner: LifecycleOwner, event: Lifecycle.Event) = RxConverter<T>(LifecycleScope(owner, event), true)

    @JvmStatic
    fun <T : Any> to(owner: LifecycleOwner, event: Lifecycle.Event) = RxConverter<T>(LifecycleScope(owner, event), false)

    /** Disposes [disposable] unless it is null or already disposed. */
    @JvmStatic
    fun dispose(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) disposable.dispose()
    }
}

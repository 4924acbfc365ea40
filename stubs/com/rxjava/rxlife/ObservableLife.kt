/* Stand-in for rxlife-rxjava3 2.x (not served): an Observable, Single or Completable bound to a Scope, that is
 * disposed when the scope ends, optionally observed on the main thread. */
package com.rxjava.rxlife

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

class ObservableLife<T : Any>(upstream: Observable<T>, private val scope: Scope, onMain: Boolean) {
    private val source = if (onMain) upstream.observeOn(AndroidSchedulers.mainThread()) else upstream

    fun subscribe(): Disposable = subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING)

    fun subscribe(onNext: Consumer<in T>): Disposable = subscribe(onNext, Functions.ON_ERROR_MISSING)

    fun subscribe(onNext: Consumer<in T>, onError: Consumer<in Throwable>): Disposable =
        bind { end -> source.doFinally(end).subscribe(onNext, onError) }

    fun subscribe(observer: io.reactivex.rxjava3.core.Observer<in T>) {
        bind { end -> source.doFinally(end).subscribeWith(DisposableObserverAdapter(observer)) }
    }

    private fun bind(start: (io.reactivex.rxjava3.functions.Action) -> Disposable): Disposable {
        val holder = arrayOfNulls<Disposable>(1)
        val d = start { scope.onScopeEnd() }
        holder[0] = d
        // The scope is bound on the subscribing thread only after subscribe has returned, and not
        // at all if the source has already ended. rxlife binds it in onSubscribe and moves the
        // lifecycle observer's registration to the main thread.
        if (!d.isDisposed) scope.onScopeStart(d)
        return d
    }
}

private class DisposableObserverAdapter<T : Any>(private val observer: io.reactivex.rxjava3.core.Observer<in T>) :
    io.reactivex.rxjava3.observers.DisposableObserver<T>() {
    override fun onStart() = observer.onSubscribe(this)
    override fun onNext(t: T) = observer.onNext(t)
    override fun onError(e: Throwable) = observer.onError(e)
    override fun onComplete() = observer.onComplete()
}

class SingleLife<T : Any>(upstream: Single<T>, private val scope: Scope, onMain: Boolean) {
    private val source = if (onMain) upstream.observeOn(AndroidSchedulers.mainThread()) else upstream

    fun subscribe(onSuccess: Consumer<in T>): Disposable = subscribe(onSuccess, Functions.ON_ERROR_MISSING)

    fun subscribe(onSuccess: Consumer<in T>, onError: Consumer<in Throwable>): Disposable {
        val d = source.doFinally { scope.onScopeEnd() }.subscribe(onSuccess, onError)
        if (!d.isDisposed) scope.onScopeStart(d)
        return d
    }
}

class CompletableLife(upstream: Completable, private val scope: Scope, onMain: Boolean) {
    private val source = if (onMain) upstream.observeOn(AndroidSchedulers.mainThread()) else upstream

    fun subscribe(onComplete: Action): Disposable = subscribe(onComplete, Functions.ON_ERROR_MISSING)

    fun subscribe(onComplete: Action, onError: Consumer<in Throwable>): Disposable {
        val d = source.doFinally { scope.onScopeEnd() }.subscribe(onComplete, onError)
        if (!d.isDisposed) scope.onScopeStart(d)
        return d
    }
}

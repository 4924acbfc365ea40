/* Stand-in for rxlife-rxjava3 2.x (com.github.liujingxing.rxlife, not served): a scope that ends the
 * subscriptions bound to it, and the scopes of a lifecycle and of a view. */
package com.rxjava.rxlife

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.Disposable

interface Scope {
    /** Called when a subscription bound to the scope starts. */
    fun onScopeStart(d: Disposable)

    /** Called when that subscription ends by itself. */
    fun onScopeEnd()
}

/** Ends its subscription when [owner] reaches [event]. */
class LifecycleScope(private val owner: LifecycleOwner, private val event: Lifecycle.Event) : Scope {
    private var observer: LifecycleEventObserver? = null

    override fun onScopeStart(d: Disposable) {
        val o = LifecycleEventObserver { source, e ->
            if (e == event) {
                d.dispose()
                source.lifecycle.removeObserver(observer ?: return@LifecycleEventObserver)
            }
        }
        observer = o
        owner.lifecycle.addObserver(o)
    }

    override fun onScopeEnd() {
        observer?.let { owner.lifecycle.removeObserver(it) }
    }
}

/** Ends its subscription when [view] is detached from its window; with [ignoreAttach] it need not be attached yet. */
class ViewScope(private val view: View, private val ignoreAttach: Boolean) : Scope, View.OnAttachStateChangeListener {
    private var disposable: Disposable? = null

    override fun onScopeStart(d: Disposable) {
        disposable = d
        if (!ignoreAttach && !view.isAttachedToWindow) throw IllegalStateException("the view is not attached")
        view.addOnAttachStateChangeListener(this)
    }

    override fun onScopeEnd() = view.removeOnAttachStateChangeListener(this)

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        disposable?.dispose()
        v.removeOnAttachStateChangeListener(this)
    }
}

/*
 * Suspend lambda base that reports arity as given and prints as a lambda while it has no
 * completion, or as a continuation once it has one.
 */
package app.continuation

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class SuspendLambda(public override val arity: Int,
                                          completion: Continuation<Any?>?) : SuspendContinuation(completion), FunctionBase<Any?> {
    public override fun toString(): String = if (completion == null)
        Reflection.renderLambdaToString(this) // this is lambda
    else
        super.toString() // this is continuation
}

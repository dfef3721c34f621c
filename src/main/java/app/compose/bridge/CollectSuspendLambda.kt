/*
 * Suspend lambda that, when run with a MutableValueState receiver, builds a flow from a
 * ScrollStateReader over sourceFlow and collects it into that state with a case-0 StateCollector.
 * invoke makes a fresh copy for each call. invokeSuspend is a two-label state machine: label 0
 * starts collection, and label 1 resumes after collect suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.compose.bridge

import app.list.ScrollPosition
import app.state.MutableValueState
import app.state.ValueState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class CollectSuspendLambda(
    val sourceFlow: ScrollPosition,
    val stateHolder: ValueState,
    completion : Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var value: Any? = null
    var label : Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // A new instance per invocation keeps value and label from carrying over between runs;
        // value holds the receiver.
        val copy = CollectSuspendLambda(sourceFlow, stateHolder, @Suppress("UNCHECKED_CAST") (completion as Continuation<Any?>))
        copy.value = value
        @Suppress("UNCHECKED_CAST")
        return copy as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as MutableValueState, p2 as Continuation<*>) as CollectSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = value as MutableValueState
                val snapshots = app.jvm.ua0a.㪯(ScrollStateReader(sourceFlow, 0))
                val collector    = StateCollector(scope, sourceFlow, stateHolder, 0)
                // label is set before collect so that a resume after suspension enters branch 1
                // rather than starting again.
                label = 1
                if (snapshots.collect(collector, this) === coroutineSuspended) return coroutineSuspended
            }
            1 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}

/*
 * Static entry points that let callers check raw coroutine results and collect a Flow while
 * supplying the continuation themselves.
 */
package shared

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** R8-merged static holder; each member names what it is. */
object Commons {
    /** kotlin.ResultKt.throwOnFailure on a raw coroutine result. */
    @JvmStatic
    fun throwOnFailure(result: Any?) = resultsupport.ResultChecks.throwOnFailure(result)

    /** Flow.collect(collector) called with an explicit continuation: COROUTINE_SUSPENDED or Unit. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun collect(flow: Flow<*>, collector: FlowCollector<*>, continuation: Continuation<*>): Any? {
        // Wraps the suspending collect in a lambda, so it can be started with the caller's
        // continuation.
        val body: suspend () -> Unit = { (flow as Flow<Any?>).collect(collector as FlowCollector<Any?>) }
        // Runs the lambda on the current thread without dispatch. It returns COROUTINE_SUSPENDED
        // if collection suspends, and the continuation is then resumed later; otherwise it returns
        // Unit at once.
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

/*
 * Lets code that holds a raw continuation collect a flow without being a suspend function itself.
 */
package app.compose.bridge

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow.collect(collector) called the way compiled suspend code calls it, with the caller's
 * continuation: returns COROUTINE_SUSPENDED when it suspends, else its result.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.collect(collector: FlowCollector<T>, continuation: Continuation<*>): Any? {
    val flow = this
    val block: suspend () -> Unit = { flow.collect(collector) }
    // Runs on the caller's continuation with no dispatcher hop. If collect suspends, that
    // continuation is later resumed with Unit.
    return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

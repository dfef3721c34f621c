/*
 * Forwards each value unchanged to a downstream FlowCollector, suspending for as long as the
 * downstream emit does.
 */
package app.emit

import kotlinx.coroutines.flow.FlowCollector

/** kotlinx UndispatchedContextCollector's emit lambda: emits each value to [downstream]. */
class CollectorEmitLambda(private val downstream: FlowCollector<Any?>, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(p1: Any?) = downstream.emit(p1)
}

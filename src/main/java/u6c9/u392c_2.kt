/*
 * Filters a flow so that a value reaches the collector only when its key, compared by ㄎ, differs
 * from the previous key.
 */
package u6c9

import app.compose.bridge.StateCollector
import app.jvm.u375a
import app.markers.FlowMarkers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * kotlinx DistinctFlowImpl: [upstream] without values whose key ([Ҵ]) is equivalent ([ㄎ]) to the
 * previous one's.
 */
class u392c_2(
    private val upstream: Flow<Any?>,
    @JvmField val Ҵ: (Any?) -> Any?,
    @JvmField val ㄎ: (Any?, Any?) -> Boolean,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect gets a fresh holder that starts at the no-value marker, so the first value
        // has no earlier key to match.
        val previousKey = u375a().also { it.ㇻ = FlowMarkers.NO_VALUE }
        upstream.collect(StateCollector(this, previousKey, collector, 2))
    }
}

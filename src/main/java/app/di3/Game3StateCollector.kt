/*
 * For every emitted Unit, sends the store a ScratchRange built from the minimum and maximum
 * counts, then ScratchNode, always in that order.
 */
package app.di3

import games.Game2Kind
import app.jvm.u4ab
import kotlinx.coroutines.flow.FlowCollector
import mvi.CoroutineScope

class Game3StateCollector(
    private val store: CoroutineScope,
    private val minCount: Int,
    private val maxCount: Int,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val gameKind = Game2Kind.Game1
        u4ab.ਝ(store, ScratchRange(minCount, maxCount))
        u4ab.ਝ(store, ScratchNode)
    }

}

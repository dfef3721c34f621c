/*
 * Collects the wallet flow from Game2Flows and hands each emission to a Game3StateCollector built
 * from this launcher's store and count bounds.
 */
package app.di3

import ads.reward.Game2Flows
import app.proxy.CoroutineHelper
import mvi.CoroutineScope

class Game3CollectLauncher(
    private val store: CoroutineScope,
    private val minCount: Int,
    private val maxCount: Int,
) {
    suspend fun launch() {
        val flow = CoroutineHelper.collectFlow(Game2Flows.wallet, 1)
        flow.collect(Game3StateCollector(this.store, this.minCount, this.maxCount))
    }
}

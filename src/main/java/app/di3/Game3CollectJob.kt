/*
 * Passes the collector scope and the GAME3_COLLECT reducer constant to one helper call.
 */
package app.di3

import app.jvm.u4ab
import mvi.CoroutineScope
import reducers.StateReducers

class Game3CollectJob {
    suspend operator fun invoke(collectorScope: CoroutineScope) {
        u4ab.㓧(collectorScope, StateReducers.GAME3_COLLECT)
    }
}

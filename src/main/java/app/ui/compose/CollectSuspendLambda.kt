/*
 * Passes the pointer scope to coerceCollect, along with a ScratchNode built around value.
 */
package app.ui.compose

import app.steps.ScratchNode

class CollectSuspendLambda(val value: ScratchGestureHandler) {

    suspend fun collect(scope: PointerScope) {
        coerceCollect(scope, ScratchNode(value, null))
    }
}

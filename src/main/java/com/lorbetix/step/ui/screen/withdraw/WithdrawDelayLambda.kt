/*
 * Pointer-input handler that consumes every change in the first pointer event of each gesture,
 * usually the press, and does nothing else.
 */
package com.lorbetix.step.ui.screen.withdraw

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

internal class WithdrawDelayLambda : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.awaitEachGesture {
            awaitPointerEvent().changes.forEach { it.consume() }
        }
    }
}

/*
 * Emits to stepsKey, then launches onItemSelected(index) through the holder, in that order.
 */
package step.home

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.emitSelectedItem(
    stepsStateHolder: HomeStateHolder,
    index: Int,
) {
    stepsKey.emit(Unit)
    stepsStateHolder.launch {
        onItemSelected(index)
    }
}

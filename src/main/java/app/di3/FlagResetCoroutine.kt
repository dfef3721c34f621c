/*
 * Hides a shown flag after 2.5 seconds; a flag already false is left untouched.
 */
package app.di3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun flagResetCoroutine(visibleState: MutableState<Boolean>) {
    val isVisible = visibleState.value
    if (isVisible) {
        delay(2500)
        visibleState.value = false
    }
}

package app.game1

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Clears [flag] 2.5 seconds after it was found set.
 */
internal suspend fun CoroutineScope.resetFlag(flag: MutableState<Boolean>) {
    // A flag already false on entry returns at once without delay.
    if (flag.value) {
        delay(2500L)
        flag.value = false
    }
}

/*
 * Clears a true flag after 2.5 seconds; a flag that is already false is left alone with no wait.
 */
package steps

import kotlinx.coroutines.delay

/**
 * @param isVisible 延迟后重置为false的flag
 */
private suspend fun resetFlagAfterDelay(isVisible: EntryValue<Boolean>) {
    if (isVisible.value) {
        delay(2500)
        isVisible.value = false
    }
}

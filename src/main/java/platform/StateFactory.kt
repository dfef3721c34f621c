/*
 * Creates Compose mutable state through a static method that Java-style callers can reach.
 */
package platform

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object StateFactory {
    /** Compose mutableStateOf(value). */
    @JvmStatic
    fun <T> stateOf(value: T): MutableState<T> = mutableStateOf(value)
}

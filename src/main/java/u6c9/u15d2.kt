/*
 * Wraps a MutableStateFlow so callers can read its value, collect it, and update it only through
 * compareAndSet, which succeeds just when the current value equals expect.
 */
package u6c9

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** kotlinx MutableStateFlow (R8 name) as the Java coroutine classes call it: [п] is compareAndSet. */
@Suppress("NonAsciiCharacters")
class u15d2(initialValue: Any?) {
    private val flow = MutableStateFlow(initialValue)

    /** The flow itself, for collectors. */
    val states: StateFlow<Any?> get() = flow

    val value: Any? get() = flow.value

    /** MutableStateFlow.compareAndSet. */
    fun п(expect: Any?, update: Any?): Boolean = flow.compareAndSet(expect, update)
}

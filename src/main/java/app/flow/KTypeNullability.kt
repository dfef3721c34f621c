/*
 * A static factory that lets Java code create a MutableStateFlow directly.
 */
package app.flow

import kotlinx.coroutines.flow.MutableStateFlow

object KTypeNullability {
    /** kotlinx MutableStateFlow(value). */
    @JvmStatic
    fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

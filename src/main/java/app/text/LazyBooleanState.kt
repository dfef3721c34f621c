/*
 * Creates an inspection state only when a StateStore is configured: store mode 1 yields a constant
 * true, any other mode yields a mutable false registered with the store.
 */
package app.text

import androidx.compose.runtime.mutableStateOf
import loading.StateStore
import state.SharedStateValue

class LazyBooleanState {

    /**
     * Stays null when no store is configured at construction.
     */
    @JvmField
    var inspectionState: SharedStateValue? =
        if (StateStore.isConfigured()) createInspectionState() else null

    fun createInspectionState(): SharedStateValue {
        val store = StateStore.currentStore()
        return when (store.mode()) {
            1 -> ConstantState(true)
            else -> mutableStateOf<Any?>(false).also { store.register(SideEffect(it, this)) }
        }
    }

}

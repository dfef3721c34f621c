/*
 * Short names for Compose state holders and a coroutine MutableStateFlow, plus an interface for
 * owners of a saved-state controller.
 */
package state

// Invented names of Compose types used by the decompiled sources.

typealias ValueState = androidx.compose.runtime.State<Any?>
typealias SharedStateValue = androidx.compose.runtime.MutableState<Any?>

typealias StateValue<T> = kotlinx.coroutines.flow.MutableStateFlow<T>

/** An owner of saved state through its SavedStateRegistryController (BundleSupplier saves it). */
interface StateOwner {
    val savedStateController: androidx.savedstate.SavedStateRegistryController
}

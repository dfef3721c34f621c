/*
 * Gives runtime-saveable's SaveableStateRegistry the shorter name StateRegistry.
 */
package saveable

typealias StateRegistry = androidx.compose.runtime.saveable.SaveableStateRegistry

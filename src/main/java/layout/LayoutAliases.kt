/*
 * Short local names for three Compose layout types, identical to their targets.
 */
package layout

// Invented names of Compose types used by the decompiled sources.

typealias PlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope
typealias Placeable = androidx.compose.ui.layout.Placeable
typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues

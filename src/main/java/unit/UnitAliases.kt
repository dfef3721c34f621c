/*
 * Short names for Compose's Density, LayoutDirection and Constraints, plus PackedSize for the
 * geometry Size type.
 */
package unit

// Invented names of Compose types used by the decompiled sources.

typealias Density = androidx.compose.ui.unit.Density
typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
typealias Constraints = androidx.compose.ui.unit.Constraints

/** Compose geometry Size (a packed width/height). */
typealias PackedSize = androidx.compose.ui.geometry.Size

/*
 * Aliases of Compose layout direction and density types.
 */
package app.compose.unit

// Invented names of Compose types used by the decompiled sources.

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
typealias Density = androidx.compose.ui.unit.Density

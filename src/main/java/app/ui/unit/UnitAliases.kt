/*
 * Aliases Compose's Dp and LayoutDirection so that code in this package can name them without
 * imports.
 */
package app.ui.unit

// Invented names of Compose types used by the decompiled sources.

typealias Dp = androidx.compose.ui.unit.Dp
typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection

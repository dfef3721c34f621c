/*
 * Aliases of Compose Modifier and horizontal Alignment. Both alignment names denote one interface.
 */
package app.compose.ui

// Invented names of Compose ui types used by the decompiled sources.

typealias Modifier = androidx.compose.ui.Modifier

typealias HorizontalAlignment = androidx.compose.ui.Alignment.Horizontal
typealias HorizontalAlignmentImpl = androidx.compose.ui.Alignment.Horizontal

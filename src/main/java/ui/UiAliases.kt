/*
 * Alternative names for Compose's Modifier and Alignment types. Each pair of aliases names the
 * same type, so values pass between them without conversion.
 */
package ui

// Invented names of Compose types used by the decompiled sources.

typealias Modifier = androidx.compose.ui.Modifier
typealias UiModifier = androidx.compose.ui.Modifier
typealias BoxAlignment = androidx.compose.ui.Alignment
typealias HorizontalAlignment = androidx.compose.ui.Alignment.Horizontal
typealias HorizontalAlignmentImpl = androidx.compose.ui.Alignment.Horizontal
typealias VerticalAlignment = androidx.compose.ui.Alignment.Vertical
typealias VerticalAlignmentImpl = androidx.compose.ui.Alignment.Vertical


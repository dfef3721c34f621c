/*
 * Type aliases that give other names to Compose foundation, ui and unit types. Each alias is the
 * same type as its target, so values pass freely between the two names.
 */
package app.compose.layout

// Invented names of Compose types used by the decompiled sources.

typealias Padding = androidx.compose.foundation.layout.PaddingValues
typealias IntrinsicMeasurePolicy = androidx.compose.ui.layout.MeasurePolicy
typealias Insets = androidx.compose.foundation.layout.WindowInsets
typealias Rect = androidx.compose.ui.unit.IntRect

typealias HorizontalArrangement = androidx.compose.foundation.layout.Arrangement.Horizontal
typealias VerticalArrangement = androidx.compose.foundation.layout.Arrangement.Vertical

/** The scope of a top app bar's actions (material's TopAppBar actions: RowScope). */
typealias TopAppBarScope = androidx.compose.foundation.layout.RowScope

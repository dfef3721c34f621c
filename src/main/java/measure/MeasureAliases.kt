/*
 * Gives Compose layout-measuring types the names the rest of the code uses.
 */
package measure

// Invented names of Compose types used by the decompiled sources.

typealias LayoutPolicy = androidx.compose.ui.layout.MeasurePolicy
/**
 * The child that a measure policy measures.
 */
typealias Measurable = androidx.compose.ui.layout.Measurable
/**
 * The size and placement a measure returns.
 */
typealias MeasureResult = androidx.compose.ui.layout.MeasureResult
/**
 * The receiver of a measure policy, giving density and layout().
 */
typealias MeasureScope = androidx.compose.ui.layout.MeasureScope
/**
 * The state of a SubcomposeLayout.
 */
typealias SubcomposeState = androidx.compose.ui.layout.SubcomposeLayoutState

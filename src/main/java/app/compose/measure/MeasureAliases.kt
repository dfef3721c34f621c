/*
 * Aliases of Compose ui measuring and placing types. LayoutDirectionScope is the same type as
 * MeasureScope, so either name accepts the same values.
 */
package app.compose.measure

// Invented names of Compose types used by the decompiled sources.

typealias IntrinsicMeasurable = androidx.compose.ui.layout.IntrinsicMeasurable
typealias Measurable = androidx.compose.ui.layout.Measurable
typealias MeasurePolicy = androidx.compose.ui.layout.MeasurePolicy
typealias MeasureResult = androidx.compose.ui.layout.MeasureResult
typealias MeasureScope = androidx.compose.ui.layout.MeasureScope
typealias LayoutDirectionScope = androidx.compose.ui.layout.MeasureScope
typealias Placeable = androidx.compose.ui.layout.Placeable
typealias PlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope

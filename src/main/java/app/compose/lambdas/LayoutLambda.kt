/*
 * Wraps a placement block in a function object whose body is picked by an integer kind. Only kind
 * 7 exists: it places the children of a Row/Column helper's measure result. Any other kind throws
 * IllegalStateException.
 */
package app.compose.lambdas

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import app.compose.layout.RowColumnMeasureResult
import app.compose.layout.RowColumnMeasurementHelper

/**
 * Placement blocks merged into one class; [kind] picks the body. Kind 7: a Row/Column places the
 * children its [first] helper measured into [second], in [third]'s layout direction.
 */
class LayoutLambda(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        when (kind) {
            // The three arguments are cast without checks, so wrong types for kind 7 throw
            // ClassCastException. The cross-axis offset here is always 0.
            7 -> (first as RowColumnMeasurementHelper).placeHelper(
                scope, second as RowColumnMeasureResult, 0, (third as MeasureScope).layoutDirection
            )
            else -> error("LayoutLambda kind $kind")
        }
    }
}

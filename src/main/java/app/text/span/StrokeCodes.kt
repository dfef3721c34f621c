/*
 * Maps Compose stroke joins and caps back to small integers. Any value not matched, including
 * Miter and Butt, falls through to 0.
 */
package app.text.span

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

/** StrokeJoin's int value (Miter 0, Round 1, Bevel 2), which Compose keeps private. */
internal val StrokeJoin.code: Int
    get() = when (this) {
        // Round maps to 1 for both joins and caps.
        StrokeJoin.Round -> 1
        StrokeJoin.Bevel -> 2
        else -> 0
    }

/** StrokeCap's int value (Butt 0, Round 1, Square 2), which Compose keeps private. */
internal val StrokeCap.code: Int
    get() = when (this) {
        StrokeCap.Round -> 1
        StrokeCap.Square -> 2
        else -> 0
    }

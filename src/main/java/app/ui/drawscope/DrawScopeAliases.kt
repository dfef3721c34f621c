/*
 * Aliases DrawScope and Stroke and builds a Stroke from integer cap and join codes. Codes other
 * than 1 and 2 fall back to a Butt cap and a Miter join. So Stroke(4f, 4f, 1, 2) gives a round cap
 * with a bevel join, and a code of 7 gives Butt and Miter.
 */
package app.ui.drawscope

// Invented names of Compose types used by the decompiled sources.

typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
typealias Stroke = androidx.compose.ui.graphics.drawscope.Stroke

/** Stroke(width, miter, cap, join) with cap and join as their Int codes (StrokeCap/StrokeJoin: 0, 1, 2). */
fun Stroke(width: Float, miter: Float, cap: Int, join: Int): Stroke = Stroke(
    width = width,
    miter = miter,
    cap = when (cap) { 1 -> androidx.compose.ui.graphics.StrokeCap.Round; 2 -> androidx.compose.ui.graphics.StrokeCap.Square; else -> androidx.compose.ui.graphics.StrokeCap.Butt },
    join = when (join) { 1 -> androidx.compose.ui.graphics.StrokeJoin.Round; 2 -> androidx.compose.ui.graphics.StrokeJoin.Bevel; else -> androidx.compose.ui.graphics.StrokeJoin.Miter },
)

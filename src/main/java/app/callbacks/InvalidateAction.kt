/*
 * A no-argument action chosen by an index. Only case 19 is handled, and any other index throws
 * IllegalArgumentException.
 */
package app.callbacks

import ui.painter.SpinnerPainter

/**
 * Merged no-argument lambdas picked by [caseIndex]. Case 19 is SpinnerPainter's invalidate callback
 * (VectorPainter's): once the last invalidation was drawn, bump the frame index so the painter
 * redraws.
 */
class InvalidateAction(private val owner: Any, private val caseIndex: Int) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            19 -> {
                val painter = owner as SpinnerPainter
                // Bumping only when the two are equal turns repeated invalidations before a draw
                // into one step. For example, with both at 4 the first call makes frameIndex 5,
                // and a second sees 4 against 5 and does nothing.
                if (painter.lastFrame == painter.frameIndex.intValue) painter.frameIndex.intValue++
            }
            else -> throw IllegalArgumentException("no case $caseIndex")
        }
    }
}

/*
 * A no-argument reader chosen by case index. Only case 0 exists, returning the position's
 * isScrollInProgress; any other index throws IllegalArgumentException.
 */
package app.compose.bridge

import app.list.ScrollPosition

/** The snapshot read of CollectSuspendLambda's flow: case 0 is whether the list is being scrolled. */
class ScrollStateReader(private val position: ScrollPosition, private val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> position.isScrollInProgress
        else -> throw IllegalArgumentException("no case $caseIndex")
    }
}

/*
 * Visibility and overshoot tests for a scroll that animates towards a target item, plus the
 * exception that stops the animation once that item appears. ScratchNode supplies the visible
 * window that both tests read.
 */
package app.ui.dialogs

import animation.DragAnimationState
import animation.ScratchDragScope
import kotlinx.coroutines.CancellationException
import scrolling.DecayFunction

/** foundation's LazyLayoutAnimateScrollScope: the visible items an animated scroll looks at. */
interface ScratchNode {
    val firstVisibleItemIndex: Int
    val firstVisibleItemScrollOffset: Int
    val lastVisibleItemIndex: Int
}

/** Static holder of an animated scroll's visibility test. */
object ScratchUtils {
    /** isItemVisible(index): index lies between the first and last visible items. */
    @JvmStatic
    fun isOutOfRange(node: ScratchNode, index: Int): Boolean =
        index in node.firstVisibleItemIndex..node.lastVisibleItemIndex
}

/** Static holder of an animated scroll's overshoot test. */
object ScratchMath {
    /** isOvershot(): the list has scrolled past [index] at [scrollOffset] in the scroll's direction. */
    @JvmStatic
    fun shouldSettle(forward: Boolean, node: ScratchNode, index: Int, scrollOffset: Int): Boolean {
        val first = node.firstVisibleItemIndex
        val offset = node.firstVisibleItemScrollOffset
        // Scrolling forward, the target counts as passed when the first visible item is beyond it,
        // or is the target and has scrolled further. With target 5 at offset 20, a first item of 5
        // at offset 30 is past it. Scrolling backward reverses both comparisons, so a first item
        // of 3 with target 5 is past it.
        return if (forward) first > index || (first == index && offset > scrollOffset)
        else first < index || (first == index && offset < scrollOffset)
    }
}

/** ItemFoundInScroll: the target item came into view, at [itemOffset], during the animation. */
class ScratchLoopException(val itemOffset: Int, val previousAnimation: DragAnimationState) : CancellationException()

/** AnimationScope.value. */
internal fun ScratchDragScope.currentOffset(): Float = value

/** AnimationScope.cancelAnimation(). */
internal fun ScratchDragScope.stop() = cancelAnimation()

/** ScrollScope.scrollBy(delta): the delta consumed. */
internal fun DecayFunction.decay(delta: Float): Float = scrollBy(delta)

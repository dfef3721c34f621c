/*
 * Each frame shares mutable refs with its caller. velocityTracker keeps the offset already
 * applied. flagRef is cleared when the animation stops early or settles. stepCounter is only read
 * here and gates the list jumps. errorFactory supplies state for the out-of-range exception. A
 * frame clamps the animated offset, passes the new part through decayFunc, may jump the list near
 * position, and then either settles or throws.
 */
package app.ui.dialogs

import animation.DragAnimationState
import animation.ScratchDragScope
import collection.ItemLookup
import kotlin.jvm.internal.Ref
import phase.ScratchPhase
import lazylist.LazyItem
import lazylist.LazyMeasuredItem
import lazylist.ScratchSession
import scrolling.DecayFunction

// Per-frame step of a scroll animation towards [position]: scrolls by the animated delta,
// moves the list closer when the target is still far away and stops once it is reached.
class ScratchSwipeAction(
    val node: ScratchNode,
    val position: Int,
    val threshold: Float,
    val velocityTracker: Ref.FloatRef,
    val decayFunc: DecayFunction,
    val flagRef: Ref.BooleanRef,
    val reverse: Boolean,
    val edgeLimit: Float,
    val stepCounter: Ref.IntRef,
    val offset: Int,
    val endPosition: Int,
    val errorFactory: Ref.ObjectRef<DragAnimationState>
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        val scope = p1 as ScratchDragScope
        if (!ScratchUtils.isOutOfRange(node, position)) {
            // With a positive threshold the current offset is capped at threshold; otherwise it is
            // floored at it. For example, threshold 300 and current 340 give 300.
            val effectiveOffset = if (threshold > 0f) {
                val current = scope.currentOffset() as Float
                if (current > threshold) threshold else current
            } else {
                val current = scope.currentOffset() as Float
                if (current < threshold) threshold else current
            }
            val trackedVelocity = velocityTracker.element
            // gesture is the part of the offset not yet applied in earlier frames. For example,
            // clamped 120 with 80 tracked gives 40.
            val gesture = effectiveOffset - trackedVelocity
            val decayedGesture = decayFunc.decay(gesture)
            if (!ScratchUtils.isOutOfRange(node, position) && !ScratchMath.shouldSettle(
                    reverse, node, position, endPosition
                )
            ) {
                // If decayFunc returns anything other than the gesture it was given, the animation
                // stops and flagRef is cleared. This happens before the tracker or the list
                // position change.
                if (gesture != decayedGesture) {
                    scope.stop()
                    flagRef.element = false
                    return
                }
                // Recording the applied offset makes the next frame handle only its new delta.
                velocityTracker.element += gesture
                val epsilon = edgeLimit
                // Stops once the offset passes edgeLimit in the travel direction: above +edgeLimit
                // in reverse, below -edgeLimit forward. Unlike the check above, the frame goes on
                // after this stop.
                if (reverse) {
                    if (scope.currentOffset() as Float > epsilon) {
                        scope.stop()
                    }
                } else if ((scope.currentOffset() as Float) < -epsilon) {
                    scope.stop()
                }
                val totalOffset = offset
                if (reverse) {
                    // Jumps happen only once stepCounter is at least 2. The first visible index
                    // comes from the layer's lazy key and defaults to 0 when no measured item is
                    // found.
                    if (stepCounter.element >= 2) {
                        val session = node as ScratchSession
                        val key = session.state.layer().lazyKey
                        val layoutInfo = ItemLookup.lookup(key) as LazyItem?
                        val idx = (layoutInfo as LazyMeasuredItem?)?.index ?: 0
                        // Reverse example: position 50, offset 3 and first visible index 40 give
                        // 50 - 40 = 10 > 3, so the list moves to index 47 with scroll 0.
                        if (position - idx > totalOffset) {
                            val state = session.state
                            val measure = state.measure
                            measure.moveTo(position - totalOffset, 0)
                            // Every moveTo in this class is followed by the same reset. It clears
                            // anchorKey, clears the tracked items, sets the phase to EMPTY, and
                            // calls the shared holder when one exists.
                            measure.anchorKey = null
                            val tracker = state.itemTracker
                            tracker.items.clear()
                            tracker.phase = ScratchPhase.EMPTY
                            val holder = state.sharedHolder
                            if (holder != null) {
                                (holder as androidx.compose.ui.node.u113c).ᰣ()
                            }
                        }
                    }
                } else if (stepCounter.element >= 2) {
                    val session = node as ScratchSession
                    val key = session.state.layer().lazyKey
                    val layoutInfo = ItemLookup.lookup(key) as LazyItem?
                    val curPos = (layoutInfo as LazyMeasuredItem?)?.index ?: 0
                    // Forward case: when the first visible index exceeds position by more than offset,
                    // the list jumps to offset items past position.
                    if (curPos - position > totalOffset) {
                        val state = session.state
                        val measure = state.measure
                        // Example: position 10, offset 3 and first visible index 20 give 20 - 10 =
                        // 10 > 3, so the list moves to index 13.
                        measure.moveTo(totalOffset + position, 0)
                        measure.anchorKey = null
                        val tracker = state.itemTracker
                        tracker.items.clear()
                        tracker.phase = ScratchPhase.EMPTY
                        val holder = state.sharedHolder
                        if (holder != null) {
                            (holder as androidx.compose.ui.node.u113c).ᰣ()
                        }
                    }
                }
            }
        }
        // Checked even when the block above was skipped because position was out of range.
        // Settling moves exactly to position with endPosition as the scroll offset.
        if (ScratchMath.shouldSettle(reverse, node, position, endPosition)) {
            val state = (node as ScratchSession).state
            val measure = state.measure
            measure.moveTo(position, endPosition)
            measure.anchorKey = null
            val tracker = state.itemTracker
            tracker.items.clear()
            tracker.phase = ScratchPhase.EMPTY
            val holder = state.sharedHolder
            if (holder != null) {
                (holder as androidx.compose.ui.node.u113c).ᰣ()
            }
            // Cleared before stopping, as on the early exit above, so the caller sees that the
            // animation did not run to its end.
            flagRef.element = false
            scope.stop()
            return
        }
        // Reached only when not settling. An out-of-range position leaves the animation as a
        // ScratchLoopException that carries the session's offset for position and the current
        // errorFactory state.
        if (ScratchUtils.isOutOfRange(node, position)) {
            val session = node as ScratchSession
            throw ScratchLoopException(
                session.offsetOf(position),
                errorFactory.element
            )
        }
    }
}

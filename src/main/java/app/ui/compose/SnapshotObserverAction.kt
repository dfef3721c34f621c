/*
 * Puts two callbacks behind one (Any?) -> Unit, chosen by which constructor is used. The list
 * form, kind 1, places LazyMeasuredItem entries in a PlacementScope and then reads the state slot.
 * The drag form, kind 2, dispatches the draw scope's content first. It then draws the ScratchPath
 * with its ScratchPaint only when the state callback returns true, mirrored inside a begin/finish
 * pair when flag is set.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.ui.compose

import androidx.compose.runtime.ParcelableSnapshotMutableState

class SnapshotObserverAction private constructor(private val kind: Int, private val list: Any?, private val node: Any?, private val flag: Boolean, private val state: Any?) : (Any?) -> Unit {
    constructor(list: ArrayList<*>, node: LazyMeasuredItem?, listenerOnly: Boolean, dragState: ParcelableSnapshotMutableState<*>) : this(1, list, node, listenerOnly, dragState)

    /**
     * Arguments are stored out of order: onDragEnd becomes list, onDragCancel becomes node,
     * stateProvider becomes flag, and onDragStart becomes the state callback read in invoke.
     */
    constructor(onDragStart: () -> Any?, stateProvider: Boolean, onDragEnd: ScratchPath, onDragCancel: ScratchPaint) : this(2, onDragEnd, onDragCancel, stateProvider, onDragStart)

    override fun invoke(p0: Any?) {
        when (kind) {
        1 -> {
                val delta = p0 as PlacementScope
                val target = node as LazyMeasuredItem?
                for (element in list as List<*>) {
                    val item = element as LazyMeasuredItem
                    // The target is skipped in the loop and placed after every other item. With a
                    // null target, each item is placed in list order and nothing is placed
                    // afterwards.
                    if (item !== target) {
                        item.placeItems(delta)
                    }
                }
                target?.placeItems(delta)
                (state as Slot).value
            }
        else -> {
                val action = p0 as DrawNodeScope
                action.dispatch()
                @Suppress("UNCHECKED_CAST")
                if ((state as () -> Any?).invoke() as Boolean) {
                    if (flag) {
                        val sourceValue = list as AndroidScratchPath
                        val onDrag = node as ScratchPaint
                        val frameTimeNanos = action.timeMillis()
                        val oldClip = action.drawState.layer
                        val ci = oldClip.currentTime()
                        oldClip.canvas().begin()
                        // Mirror horizontally around the center before drawing
                        oldClip.graphics.setBlend(-1.0f, 1.0f, frameTimeNanos)
                        ScratchMath.draw(action, sourceValue, onDrag)
                        oldClip.canvas().finish()
                        oldClip.restore(ci)
                    } else {
                        ScratchMath.draw(action, list as AndroidScratchPath, node as ScratchPaint)
                    }
                }
            }
        }
    }
}

/*
 * Fills a semantics receiver for a scrollable container: it marks it as a traversal group,
 * attaches a scroll range on one axis, and can attach a scroll-by action. The range reads the
 * current and maximum values through two ScrollPositionReader instances on the shared store. The
 * action reuses ExchangeItemLambda kind 0, which launches a scroll animation in the stored scope.
 */
package app.ui.compose

import common.TaskScope
import kotlin.jvm.internal.Lambda
import semantics.ActionKeys
import semantics.AxisRange
import semantics.LabeledAction
import semantics.SemanticsConfig
import semantics.SemanticsKeys
import semantics.SemanticsReceiver

/** Fills in the scroll semantics of a scrollable container. */
class InitialStateLambda(
    @JvmField val isNew: Boolean,
    @JvmField val isFirst: Boolean,
    @JvmField val showMore: Boolean,
    @JvmField val store: ScrollPosition,
    scope: TaskScope
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kept as Any? and cast back to TaskScope when the scroll action is built.
     */
    @JvmField
    val scope: Any? = scope

    override fun invoke(p1: Any?): Any? {
        val receiver = p1 as SemanticsReceiver?
        SemanticsKeys.traversalGroup.assign(receiver, true)
        val position = store
        // Readers 0 and 1 both watch the same position; isNew is passed as the range's third
        // argument.
        val range = AxisRange(ScrollPositionReader(position, 0), ScrollPositionReader(position, 1), isNew)
        val vertical = isFirst
        if (vertical) {
            SemanticsKeys.verticalRange.assign(receiver, range)
        } else {
            SemanticsKeys.horizontalRange.assign(receiver, range)
        }
        // Scroll action for accessibility services
        if (showMore) {
            // Kind 0 passes vertical as the lambda's enabled flag, so the launched animation knows
            // which axis this container uses.
            val scrollAction = ExchangeItemLambda(scope as TaskScope?, vertical, position, 0)
            val actionKey = ActionKeys.scrollBy
            val labeledAction = LabeledAction(null, scrollAction)
            (receiver as SemanticsConfig).put(actionKey, labeledAction)
        }
        return Unit
    }
}

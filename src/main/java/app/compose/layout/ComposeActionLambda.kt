/*
 * Packs three unrelated callbacks into one invokable object; kind picks the callback, and each
 * reads its inputs by casting the six untyped slots. Kind 0 is a placement block. It walks the
 * placeables array and the measurables list in step and places each child with the layout
 * direction, the two axis sizes and the offsets. Kind 1 takes a drag delta and folds it, together
 * with a pending amount, into an offset state. It then reports the matching value of a ValueRange
 * through a callback held in a ValueState. Any other kind handles a tapped star rating.
 */
package app.compose.layout

import android.content.Context
import app.analytics.EventTracker
import app.compose.math.MathUtils
import app.compose.measure.LayoutDirectionScope
import app.compose.measure.Measurable
import app.compose.measure.MeasureScope
import app.compose.measure.Placeable
import app.compose.measure.PlacementScope
import app.compose.ranges.ValueRange
import app.compose.runtime.FloatState
import app.compose.runtime.FloatStateImpl
import app.compose.runtime.IntState
import app.compose.runtime.IntStateImpl
import app.compose.runtime.ValueState
import app.compose.slider.SliderConstants
import app.launcher.ResultLauncher
import app.links.AppLinks
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// kind 0: 放置子项; kind 1: 拖动数值换算; 其余: 评分弹窗选择星级
class ComposeActionLambda(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val fifth: Any,
    val sixth: Any,
    val kind: Int
) : Lambda<Any>(1), (Any) -> Any {
    override fun invoke(v: Any): Any = when (kind) {
        0 -> {
            val scope = v as PlacementScope
            val placeables = first as Array<Placeable?>
            val measurables = second as List<*>
            val measureScope: LayoutDirectionScope = third as MeasureScope
            val mainAxisRef = fourth as Ref.IntRef
            val crossAxisRef = fifth as Ref.IntRef
            val info = sixth as PlacementInfo
            val length = placeables.size
            var index = 0
            var measurableIndex = 0
            while (index < length) {
                // Every entry is cast to a non-null Placeable, so all slots must be filled before
                // this block runs, and measurables must have at least as many items as placeables.
                val placeable = placeables[index] as Placeable
                // Both axis sizes are read from the refs at placement time, not when the lambda
                // was built.
                RowColumnPlacement.placeChild(
                    scope,
                    placeable,
                    measurables[measurableIndex] as Measurable,
                    measureScope.layoutDirection,
                    mainAxisRef.element,
                    crossAxisRef.element,
                    info.offsets
                )
                index++
                measurableIndex++
            }
            Unit
        }
        1 -> {
            val delta = (v as Number).toFloat()
            val offsetState = (first as FloatState) as FloatStateImpl
            // The delta is added first, then the pending amount is folded in and cleared, so a
            // pending shift is applied only once. For example, offset 10, delta 5 and pending 3
            // give 18, and pending becomes 0.
            val offset = offsetState.floatValue() + delta
            val pendingState = (second as FloatState) as FloatStateImpl
            offsetState.setFloatValue(pendingState.floatValue() + offset)
            pendingState.setFloatValue(0.0f)
            val current = offsetState.floatValue()
            val minRef = third as Ref.FloatRef
            val min = minRef.element
            val maxRef = fourth as Ref.FloatRef
            // The clamped position only feeds the fraction below; the stored offset stays
            // unclamped.
            val clamped = MathUtils.coerceIn(current, min, maxRef.element)
            val onValueChange = (fifth as ValueState).value as (Float) -> Unit
            val range = sixth as ValueRange
            val start = minRef.element
            val end = maxRef.element
            val rangeStart = range.start()
            val rangeEnd = range.endInclusive()
            SliderConstants.offset
            // For example, min 0, max 200, position 50 and range 0..10 give fraction 0.25, so the
            // callback receives 2.5. A zero span maps to the range start instead of dividing by
            // zero.
            val span = end - start
            // 将像素位置换算回数值区间
            onValueChange(
                MathUtils.lerp(
                    rangeStart,
                    rangeEnd,
                    MathUtils.coerceIn(if (span == 0.0f) 0.0f else (clamped - start) / span, 0.0f, 1.0f)
                )
            )
            Unit
        }
        else -> {
            // The tapped rating is written to the IntState before branching, so it is stored
            // whatever the rating.
            val rating = (v as Number).toInt()
            EventTracker.track("rate_dialog_tapstar")
            ((sixth as IntState) as IntStateImpl).setIntValue(rating)
            // With 4 or more stars, the rating intent is built from the Context and launched, then
            // the third callback runs. Lower ratings run the fourth callback and log a feedback
            // event. In both cases the open-times counter is then set to 3.
            if (rating >= 4) {
                (first as ResultLauncher).launch(AppLinks.ratingIntent(second as Context))
                (third as () -> Unit)()
            } else {
                (fourth as () -> Unit)()
                EventTracker.track("rate_dialog_feedback")
            }
            (fifth as UserOperateDataKv).setOpenRatingDialogTimes(3)
            Unit
        }
    }
}

/*
 * Wraps an InsetsPolicy, imported here as IntrinsicMeasurePolicy, in observable state. It answers
 * all four intrinsic size queries by delegating to whichever policy that state holds at the moment
 * of the call.
 */
package app.rewarded

import androidx.compose.runtime.MutableState
import app.rewarded.InsetsPolicy as IntrinsicMeasurePolicy
import app.unit.Density
import app.unit.LayoutDirection

/**
 * Forwards every query to the policy held in an observable state.
 */
class IntrinsicSizeDelegate(delegate: IntrinsicMeasurePolicy?) : IntrinsicMeasurePolicy {
    /**
     * Every query reads value again, so storing a different policy here changes later answers; a
     * null policy makes each query throw at the cast.
     */
    val delegate: MutableState<*> = app.jvm.ua0a.䀒(delegate)

    override fun maxIntrinsicWidth(density: Density?, layoutDirection: LayoutDirection?): Int =
        (delegate.value as IntrinsicMeasurePolicy).maxIntrinsicWidth(density, layoutDirection)

    override fun minIntrinsicHeight(density: Density?): Int =
        (delegate.value as IntrinsicMeasurePolicy).minIntrinsicHeight(density)

    override fun minIntrinsicWidth(density: Density?, layoutDirection: LayoutDirection?): Int =
        (delegate.value as IntrinsicMeasurePolicy).minIntrinsicWidth(density, layoutDirection)

    override fun maxIntrinsicHeight(density: Density?): Int =
        (delegate.value as IntrinsicMeasurePolicy).maxIntrinsicHeight(density)
}

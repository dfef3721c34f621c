package app.compose.bridge

import app.graphics.LayerProperties
import app.graphics.set
import app.position.PackedOffset
import app.position.packed
import app.state.ValueState
import kotlin.jvm.internal.Lambda

/**
 * `ValueSetter` — one-argument function whose body is selected by [caseIndex];
 * each case works with the current value of [valueState].
 */
class ValueSetter(
    val valueState: ValueState,
    val caseIndex: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // The state value is read on every call, so later changes apply.
            0 -> { (valueState.value as Number).toFloat().let { (p1 as LayerProperties).set(it) }; Unit }
            // Returns the transformed float rather than Unit.
            1 -> (valueState.value as Function1<Float, Float>).invoke((p1 as Number).toFloat())
            else -> { val packed = (p1 as PackedOffset).packed; ((valueState.value as Function1<PackedOffset, Unit>)).invoke(PackedOffset(packed)); Unit }
        }
    }
}

/*
 * Extension functions that expose Compose and Kotlin properties as getter-style or setter-style
 * calls. Each one only reads or assigns the underlying property. The same-named setters in
 * app.compose.runtime have identical signatures, so a caller's imports decide which one it calls.
 */
package app.compose.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.Dp

// Members of real Compose/Kotlin types under the getter names that this package's sources call.

/** Arrangement.Horizontal.spacing. */
fun Arrangement.Horizontal.spacing(): Dp = spacing

/** Arrangement.Vertical.spacing. */
fun Arrangement.Vertical.spacing(): Dp = spacing

/** Composer.endReplaceableGroup (ComposerImpl.endGroup). */
@Suppress("UNUSED_PARAMETER")
fun Composer.endGroup(isNode: Boolean) = endReplaceableGroup()

/** MutableFloatState.floatValue. */
fun MutableFloatState.floatValue(): Float = floatValue

/** MutableFloatState.floatValue = value. */
fun MutableFloatState.setFloatValue(value: Float) {
    // The write changes snapshot state, so composition readers of floatValue are invalidated.
    floatValue = value
}

/** MutableIntState.intValue = value. */
fun MutableIntState.setIntValue(value: Int) {
    // Like the float setter, this write is a snapshot-state change that readers observe.
    intValue = value
}

/** ClosedFloatingPointRange.start. */
fun ClosedFloatingPointRange<Float>.start(): Float = start

/** ClosedFloatingPointRange.endInclusive. */
fun ClosedFloatingPointRange<Float>.endInclusive(): Float = endInclusive

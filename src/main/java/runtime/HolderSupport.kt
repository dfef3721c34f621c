/*
 * Provides the glue the runtime helpers share. composeIn calls a composable lambda directly with a
 * composer and zero changed flags. toDp turns a Float, Int or Dp into a Dp, e.g. 12 gives 12.dp
 * and a String throws. isDefault tests one bit of a mask, e.g. mask 0b101 at index 2 is true.
 * updateChangedFlags rewrites changed flags for a repeated call.
 */
package runtime

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Runs [body] as a composable in [composer]. For holder members that decompiled code calls with an
 * explicit Composer from outside a composable function.
 */
internal fun <R> composeIn(composer: androidx.compose.runtime.Composer, body: @Composable () -> R): R =
    uncheckedCast<(androidx.compose.runtime.Composer, Int) -> R>(body).invoke(composer, 0)

/**
 * An unchecked cast, for composable lambdas taken as plain functions: a checked cast to a function
 * type tests the lambda's arity, which ComposableLambdaImpl doesn't report as its invoke has it.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> uncheckedCast(value: Any?): T = value as T

/** A size that decompiled code passes as a Float, an Int or a Dp, as a Dp. */
internal fun toDp(value: Any): Dp = when (value) {
    is Dp -> value
    is Number -> value.toFloat().dp
    else -> throw IllegalArgumentException("not a size: $value")
}

/** True when bit [index] of a Compose default mask says that argument takes its default. */
internal fun isDefault(mask: Int, index: Int): Boolean = mask and (1 shl index) != 0

/**
 * Marks the low bit of each 3-bit parameter slot (bits 1, 4, … 28); the high mask marks bits 2, 5,
 * … 29, and changedMask keeps every other bit, bit 0 included.
 */
private const val changedLowBitMask = 0b001_001_001_001_001_001_001_001_001_001_0
private const val changedHighBitMask = changedLowBitMask shl 1
private const val changedMask = (changedLowBitMask or changedHighBitMask).inv()

/**
 * Compose's updateChangedFlags (internal to the runtime): turns "same" bits into "different" bits
 * where both are set, so a composable called again doesn't skip on stale flags.
 */
internal fun updateChangedFlags(flags: Int): Int {
    val lowBits = flags and changedLowBitMask
    val highBits = flags and changedHighBitMask
    // In each slot, the two state bits 10 become 01, while 01, 11 and 00 are left as they are.
    // E.g. flags 0b100 give 0b010, and flags 0b110 stay 0b110.
    return (flags and changedMask) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
}

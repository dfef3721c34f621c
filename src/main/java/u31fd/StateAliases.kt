/*
 * Gives short names to Compose's state types and adds extension functions that read and write
 * float and int state through the unboxed floatValue and intValue properties, so callers avoid
 * boxing. u2d5f and u1f81_2 both name FloatState, so values pass between them without conversion.
 */
package u31fd

import androidx.compose.runtime.FloatState
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

// R8 names of Compose snapshot-state types and members.

/** MutableState of any value. */
typealias u27d = MutableState<Any?>

/** FloatState. */
typealias u2d5f = FloatState

/** FloatState. */
typealias u1f81_2 = FloatState

/** IntState. */
typealias u1157 = IntState

/** MutableIntState. */
typealias uc86 = MutableIntState

/** floatValue. */
fun FloatState.㱫(): Float = floatValue

/** intValue. */
fun IntState.㱫(): Int = intValue

/** intValue = value. */
fun MutableIntState.п(value: Int) {
    // Assigning intValue writes through the snapshot system, so composables that read this state
    // are recomposed.
    intValue = value
}

/** floatValue = value. */
fun MutableFloatState.п(value: Float) {
    floatValue = value
}

/** Composer, as the parameter type of lowered composable lambdas. */
typealias ua0a = androidx.compose.runtime.Composer

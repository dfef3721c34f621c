/*
 * Aliases of Compose runtime types, plus getter and setter functions that read or write float and
 * int state. Each Impl alias names the same interface as its plain name, so the two are one type.
 */
package app.compose.runtime

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState

// Invented names of Compose types used by the decompiled sources.

typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer
typealias FloatState = androidx.compose.runtime.MutableFloatState
typealias FloatStateImpl = androidx.compose.runtime.MutableFloatState
typealias IntState = androidx.compose.runtime.MutableIntState
typealias IntStateImpl = androidx.compose.runtime.MutableIntState
/**
 * ValueState fixes the State value type to Any?, so reads need a cast.
 */
typealias ValueState = androidx.compose.runtime.State<Any?>

/** MutableFloatState.floatValue, as Java code reads it. */
fun MutableFloatState.getFloatValue(): Float = floatValue

/** MutableFloatState.floatValue, as Java code writes it. */
fun MutableFloatState.setFloatValue(value: Float) {
    floatValue = value
}

/** MutableIntState.intValue, as Java code writes it. */
fun MutableIntState.setIntValue(value: Int) {
    intValue = value
}

/*
 * Adds one-line extensions that forward Composer and State members under other spellings to the
 * public Compose interface, with no added logic. Several names share one target: isSkipping,
 * getSkipping, shouldSkip and canSkip all read skipping, and the three locals names all read
 * currentCompositionLocalMap. The endGroup overload that takes a Boolean defers to end, while the
 * one without an argument always ends a replaceable group.
 */
package runtime

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.IntState
import androidx.compose.runtime.State

// Members that decompiled code calls on a Composer (or a State) under names the public interface
// lacks: ComposerImpl's own names, or Java-style getters.

/** ComposerImpl.end(isNode): ends the current node (true) or replaceable group (false). */
fun androidx.compose.runtime.Composer.end(isNode: Boolean) {
    // The flag must match what was opened: true for a node started with startNode, false for a
    // group started with startReplaceableGroup.
    if (isNode) endNode() else endReplaceableGroup()
}

/** Same as [end]. */
fun androidx.compose.runtime.Composer.endGroup(isNode: Boolean) = end(isNode)

/** startReplaceableGroup(key). */
fun androidx.compose.runtime.Composer.startGroup(key: Int) = startReplaceableGroup(key)

/** endReplaceableGroup(). */
fun androidx.compose.runtime.Composer.endGroup() = endReplaceableGroup()

/** skipping. */
fun androidx.compose.runtime.Composer.isSkipping(): Boolean = skipping

/** skipping. */
fun androidx.compose.runtime.Composer.getSkipping(): Boolean = skipping

/** skipping. */
fun androidx.compose.runtime.Composer.shouldSkip(): Boolean = skipping

/** skipping. */
fun androidx.compose.runtime.Composer.canSkip(): Boolean = skipping

/** skipToGroupEnd(). */
fun androidx.compose.runtime.Composer.skipGroup() = skipToGroupEnd()

/** currentCompositionLocalMap. */
fun androidx.compose.runtime.Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

/** currentCompositionLocalMap. */
fun androidx.compose.runtime.Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** currentCompositionLocalMap. */
fun androidx.compose.runtime.Composer.currentLocalValues(): CompositionLocalMap = currentCompositionLocalMap

/** compoundKeyHash. */
val androidx.compose.runtime.Composer.keyHash: Int get() = compoundKeyHash

/** changed(value). */
fun androidx.compose.runtime.Composer.hasChanged(value: Any?): Boolean = changed(value)

/** changedInstance(value). */
fun androidx.compose.runtime.Composer.hasChangedInstance(value: Any?): Boolean = changedInstance(value)

/** State.value, as Java code reads it. */
fun <T> State<T>.getValue(): T = value

/** IntState.intValue, as Java code reads it. */
fun IntState.getIntValue(): Int = intValue

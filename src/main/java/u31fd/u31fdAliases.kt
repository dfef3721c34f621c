/*
 * Names Compose's Composer and Applier and wraps the Composer members that lowered composable code
 * calls: starting and ending groups and nodes, skipping, reading and updating remembered slots,
 * change checks, and node creation. A remembered value is read with ⷀ, compared against the empty
 * slot marker, and written back with ඝ. Every start call must be matched by the right end call, in
 * reverse order, or the slot table falls out of balance.
 */
package u31fd

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

// R8 names of Compose runtime types and of the Composer members that decompiled code calls.

/** Composer (ComposerImpl, internal to the runtime). */
typealias u1109 = Composer

/** Applier. */
typealias u1b46<N> = Applier<N>

/** skipping. */
fun Composer.ㇻ(): Boolean = skipping

/** skipToGroupEnd(). */
fun Composer.ဎ() = skipToGroupEnd()

/** inserting. */
val Composer.ဎ: Boolean get() = inserting

/** startReplaceableGroup(key). */
fun Composer.ಯ(key: Int) = startReplaceableGroup(key)

/** ComposerImpl.end(isNode): ends the current node (true) or replaceable group (false). */
fun Composer.ᐞ(isNode: Boolean) {
    // isNode selects the end call that matches the latest start. True suits a node begun with ፀ
    // followed by ᄾ or ℴ, and false suits a group begun with ಯ.
    if (isNode) endNode() else endReplaceableGroup()
}

/** rememberedValue(). */
fun Composer.ⷀ(): Any? = rememberedValue()

/** updateRememberedValue(value). */
fun Composer.ඝ(value: Any?) = updateRememberedValue(value)

/** changed(value). */
fun Composer.㪁(value: Any?): Boolean = changed(value)

/** compoundKeyHash. */
val Composer.㧳: Int get() = compoundKeyHash

/** currentCompositionLocalMap. */
fun Composer.䁑(): CompositionLocalMap = currentCompositionLocalMap

/** applier. */
val Composer.㬌: Applier<*> get() = applier

/** startReusableNode(). */
fun Composer.ፀ() = startReusableNode()

/** createNode(factory). */
fun <T> Composer.ᄾ(factory: () -> T) = createNode(factory)

/** useNode(). */
fun Composer.ℴ() = useNode()

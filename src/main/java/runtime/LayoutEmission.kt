/*
 * Reaches foundation-layout's measure-policy functions by reflection and offers the steps of a
 * hand-written Layout emission. These steps look up a remembered policy, write the composite key
 * hash to the node, run the modifier materializer and open the content group, and close groups in
 * order. Every group that materialize opens must later be closed, e.g. endGroups(composer, false,
 * true) ends the content group and then the node.
 */
package runtime

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

// What Compose's inline Layout/Box/Row/Column functions inline into decompiled callers: the measure
// policies, the composite key hash update, the modifier materializer and the closing of groups.

private fun layoutFunction(facade: String, name: String, vararg types: Class<*>) =
    Class.forName("androidx.compose.foundation.layout.$facade")
        .getMethod(name, *types, androidx.compose.runtime.Composer::class.java, Int::class.javaPrimitiveType)

/**
 * Each lookup runs once, when this file's properties are first initialized, and a library function
 * with another name or signature makes that initialization throw. The trailing Composer and Int
 * parameters follow the composable calling convention, and each invoke passes 0 as the changed
 * flags.
 */
private val rowMeasurePolicy =
    layoutFunction("RowKt", "rowMeasurePolicy", Arrangement.Horizontal::class.java, Alignment.Vertical::class.java)
private val columnMeasurePolicy =
    layoutFunction("ColumnKt", "columnMeasurePolicy", Arrangement.Vertical::class.java, Alignment.Horizontal::class.java)
private val boxMeasurePolicy =
    layoutFunction("BoxKt", "rememberBoxMeasurePolicy", Alignment::class.java, Boolean::class.javaPrimitiveType!!)

/** RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment), remembered in [composer]. */
internal fun rowPolicy(
    arrangement: Arrangement.Horizontal,
    alignment: Alignment.Vertical,
    composer: androidx.compose.runtime.Composer,
): MeasurePolicy = rowMeasurePolicy.invoke(null, arrangement, alignment, composer, 0) as MeasurePolicy

/** ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment), remembered in [composer]. */
internal fun columnPolicy(
    arrangement: Arrangement.Vertical,
    alignment: Alignment.Horizontal,
    composer: androidx.compose.runtime.Composer,
): MeasurePolicy = columnMeasurePolicy.invoke(null, arrangement, alignment, composer, 0) as MeasurePolicy

/** BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints), remembered in [composer]. */
internal fun boxPolicy(
    alignment: Alignment,
    propagateMinConstraints: Boolean,
    composer: androidx.compose.runtime.Composer,
): MeasurePolicy = boxMeasurePolicy.invoke(null, alignment, propagateMinConstraints, composer, 0) as MeasurePolicy

/** The composite key hash write of Updater.set(compositeKeyHash, SetCompositeKeyHash), once it is known to differ. */
@Suppress("UNCHECKED_CAST")
internal fun applyKeyHash(keyHash: Int, composer: androidx.compose.runtime.Composer, setKeyHash: Function2<*, *, Unit>) {
    // The new hash is first stored as the current remembered value, then composer.apply queues the
    // setter to run on the current node with it.
    composer.updateRememberedValue(keyHash)
    composer.apply(keyHash, setKeyHash as Any?.(Int) -> Unit)
}

/**
 * Runs a modifier materializer on the node just emitted, then opens the content group [key]
 * (2058660585 in Compose's Layout).
 */
@Suppress("UNCHECKED_CAST")
internal fun materialize(
    changed: Int,
    materializer: Function3<*, *, *, *>,
    updater: Any,
    composer: androidx.compose.runtime.Composer,
    key: Int,
) {
    // The materializer runs before the content group opens, since it belongs to the node just
    // emitted rather than to its children.
    uncheckedCast<Function3<Any, androidx.compose.runtime.Composer, Int, Unit>>(materializer).invoke(updater, composer, changed)
    composer.startReplaceableGroup(key)
}

/** Ends groups in order: a node for each true, a replaceable group for each false. */
internal fun endGroups(composer: androidx.compose.runtime.Composer, vararg isNode: Boolean) {
    // The innermost group must come first in isNode.
    for (node in isNode) composer.end(node)
}

/** Compose's invalidApplier(): a node was emitted under an applier of the wrong kind. */
internal fun invalidApplier(): Nothing = throw IllegalStateException("Invalid applier")

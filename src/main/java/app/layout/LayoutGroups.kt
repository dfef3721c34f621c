package app.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Static holder of what Compose's inline Box inlines into callers that build the node themselves. */
object LayoutGroups {
    /** Writes the composite key hash to the node (Updater.set(compositeKeyHash, SetCompositeKeyHash)). */
    @JvmStatic
    fun updateCompositeKeyHash(keyHash: Int, composer: Composer, value: Int, setKeyHash: Function2<*, *, Unit>) =
        runtime.applyKeyHash(value, composer, setKeyHash)

    /** Runs the modifier materializer on the new node, then opens the content group [key]. */
    @JvmStatic
    fun startContent(changed: Int, materializer: Function3<*, *, *, *>, updater: Any, composer: Composer, key: Int) =
        runtime.materialize(changed, materializer, updater, composer, key)

    /** Closes a layout: for each flag in turn ends a node (true) or a replaceable group (false). */
    @JvmStatic
    fun endContent(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        runtime.endGroups(composer, first, second, third, fourth)
}

/** BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints), remembered in [composer]. */
fun rememberBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
    runtime.boxPolicy(alignment, propagateMinConstraints, composer)

/** LayoutKt.modifierMaterializerOf(modifier): materializes [modifier] on the node being emitted. */
fun modifierMaterializerOf(modifier: androidx.compose.ui.Modifier) = androidx.compose.ui.layout.u113c.ᰣ(modifier)

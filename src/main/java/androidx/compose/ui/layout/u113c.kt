/*
 * Builds the lambda that materializes a modifier for node-emitting composables, and a layoutId
 * modifier.
 */
package androidx.compose.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import runtime.UiNodes
import runtime.uncheckedCast

/** R8 holder of ui-layout functions (LayoutKt, LayoutIdKt). */
@Suppress("FunctionName", "NonAsciiCharacters", "UNCHECKED_CAST")
object u113c {

    /**
     * modifierMaterializerOf(modifier): the composable that materializes [modifier] and sets it on
     * the node being emitted, called as (SkippableUpdater(composer), composer, 0).
     */
    @JvmStatic
    fun ᰣ(modifier: Modifier): Function3<SkippableUpdater<Any>, Composer, Int, Unit> {
        // The lambda reads the current composer when it runs, materializes modifier against it,
        // then through update sets the result on the emitted node with UiNodes.setModifier. It
        // must therefore run while that node is being emitted.
        val materializer: @Composable SkippableUpdater<Any>.() -> Unit = {
            val materialized = currentComposer.materialize(modifier)
            update { set(materialized, UiNodes.setModifier as Any.(Modifier) -> Unit) }
        }
        // Callers invoke the result as a three-argument function: the updater, the composer and an
        // Int.
        return uncheckedCast(materializer)
    }

    /** Modifier.layoutId(layoutId). */
    @JvmStatic
    fun 㱫(layoutId: Any): Modifier = Modifier.layoutId(layoutId)
}

/*
 * Offers the steps a layout runs, in the order a caller must use them. startBox opens its groups
 * and returns the policy, applyCompositeKeyHash and materializeContent set up the node and open
 * its content, and endLayout closes every group that was opened. rowSpacer and divider compose
 * small pieces through runtime.composeIn.
 */
package helpers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** Static holder of what Compose's inline layout functions inline into callers, and a few composables. */
object ComposeHelpers {

    /**
     * Writes the composite key hash to the node (Updater.set(compositeKeyHash, SetCompositeKeyHash)
     * once it is known to differ).
     */
    @JvmStatic
    fun applyCompositeKeyHash(keyHash: Int, composer: Composer, value: Int, setKeyHash: Function2<*, *, Unit>) =
        runtime.applyKeyHash(value, composer, setKeyHash)

    /** Runs the modifier materializer on the new node, then opens the content group [key]. */
    @JvmStatic
    fun materializeContent(changed: Int, materializer: Function3<*, *, *, *>, updater: Any, composer: Composer, key: Int) =
        runtime.materialize(changed, materializer, updater, composer, key)

    /** Closes a layout: for each flag in turn ends a node (true) or a replaceable group (false). */
    @JvmStatic
    fun endLayout(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        runtime.endGroups(composer, first, second, third, fourth)

    /** Compose's invalidApplier(): throws, a layout node was about to be emitted under a foreign applier. */
    @JvmStatic
    fun invalidApplier(): Unit = runtime.invalidApplier()

    /** Box's opening: its group [key], the remembered box measure policy, then the node group [nodeKey]. */
    @JvmStatic
    fun startBox(composer: Composer, key: Int, alignment: Alignment, propagateMinConstraints: Boolean, policyComposer: Composer, nodeKey: Int): MeasurePolicy =
        run {
        // The outer group comes first, so the remembered policy is stored inside it.
        composer.startReplaceableGroup(key)
        val policy = runtime.boxPolicy(alignment, propagateMinConstraints, policyComposer)
        // Left open for the content; endLayout must close it before it closes the outer group.
        policyComposer.startReplaceableGroup(nodeKey)
        policy
    }

    /** The app's spacer in a row: Spacer(Modifier.width(width)). */
    @JvmStatic
    fun rowSpacer(scope: RowScope, width: Any, composer: Composer, changed: Int) =
        runtime.composeIn(composer) { Spacer(Modifier.width(runtime.toDp(width))) }

    /** material3 HorizontalDivider(modifier, thickness, color); bit i of [default] defaults parameter i. */
    @JvmStatic
    fun divider(modifier: Modifier?, thickness: Any, color: Any?, composer: Composer, changed: Int, default: Int) =
        runtime.composeIn(composer) {
        // Each argument takes its default when its bit in default is set. For default = 5 (bits 0
        // and 2), the modifier and color use their defaults and the thickness comes from the
        // thickness argument. A null modifier also falls back to Modifier even when its bit is
        // clear.
        HorizontalDivider(
            if (runtime.isDefault(default, 0) || modifier == null) Modifier else modifier,
            if (runtime.isDefault(default, 1)) DividerDefaults.Thickness else runtime.toDp(thickness),
            if (runtime.isDefault(default, 2)) DividerDefaults.color else runtime.toColor(color),
        )
    }
}

/*
 * Replays a Box or Row in a fixed order. boxPolicy opens two groups and returns the measure
 * policy, updateKeyHash writes the key hash, startContent materializes the modifier and opens the
 * content group, and endContent closes the groups. startContent treats a null changed as 0, and it
 * wraps a Composer updater in SkippableUpdater while passing any other updater through. Every
 * group opened must be ended, innermost first, or the slot table is left unbalanced.
 */
package grouping

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Static holder of what Compose's inline Box inlines into decompiled callers. */
object LayoutGroups {
    /** Box's opening: its group [key], the remembered box measure policy, then the node group [nodeKey]. */
    @JvmStatic
    fun boxPolicy(composer: Composer, key: Int, alignment: Alignment, propagateMinConstraints: Boolean, policyComposer: Composer, nodeKey: Int): MeasurePolicy {
        // This group is opened before the policy is fetched, so the policy's remembered slot sits
        // inside it. It is the outermost group, so endContent must end it last.
        composer.startReplaceableGroup(key)
        val policy = runtime.boxPolicy(alignment, propagateMinConstraints, policyComposer)
        // Opened on policyComposer and still open when this returns; a later endContent call must
        // close it before the outer group.
        policyComposer.startReplaceableGroup(nodeKey)
        return policy
    }

    /** Updater.set(compositeKeyHash, SetCompositeKeyHash), once the hash is known to differ. */
    @JvmStatic
    fun updateKeyHash(keyHash: Int, composer: Composer, value: Int, setKeyHash: Function2<*, *, Unit>) =
        runtime.applyKeyHash(value, composer, setKeyHash)

    /** Runs the modifier materializer on the node just emitted and opens the content group [key]. */
    @JvmStatic
    fun startContent(composer: Composer, materializer: Function3<*, *, *, *>, updater: Any, changed: Int?, key: Int) =
        runtime.materialize(changed ?: 0, materializer, if (updater is Composer) SkippableUpdater<Any>(updater) else updater, composer, key)

    /** Ends the layout's groups in order: a node for each true, a replaceable group for each false. */
    @JvmStatic
    fun endContent(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        runtime.endGroups(composer, first, second, third, fourth)

    /** [startContent] with its arguments in the order of Row's inlined call. */
    @JvmStatic
    fun startContentWithUpdater(changed: Int, materializer: Function3<*, *, *, *>, updater: Any, composer: Composer, key: Int) =
        startContent(composer, materializer, updater, changed, key)
}

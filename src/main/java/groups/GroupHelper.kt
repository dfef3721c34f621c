/*
 * Lets a column's caller write the key hash, materialize the modifier and open the content group,
 * then close the column. endColumn must come after startContent so that the groups it ends are the
 * ones the column opened.
 */
package groups

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

/** R8 static holder of what Compose's inline Column leaves in its callers. */
object GroupHelper {
    /** Updater.set(compositeKeyHash, SetCompositeKeyHash) once the hash is known to differ. */
    @JvmStatic
    fun updateKeyHash(keyHash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) =
        runtime.applyKeyHash(value, composer, setter)

    /** Runs the modifier materializer on the node just emitted, then opens the content group [key]. */
    @JvmStatic
    fun startContent(changed: Int, materializer: Function3<*, *, *, *>, updater: Any, composer: Composer, key: Int) =
        runtime.materialize(changed, materializer, updater, composer, key)

    /**
     * Closes a column: its last Spacer(Modifier.height(height)), then the groups in order (a node
     * for each true, a replaceable group for each false).
     */
    @JvmStatic
    fun endColumn(scope: ColumnScope, height: Any, composer: Composer, changed: Int, vararg isNode: Boolean) {
        // The spacer is emitted before any group ends, so it lands inside the column as its last
        // child.
        composition.ComposeSupport.spacer(scope, height, composer, changed)
        // Each flag ends the innermost open group; too few or too many flags leave groups open or
        // close the parent's.
        runtime.endGroups(composer, *isNode)
    }
}

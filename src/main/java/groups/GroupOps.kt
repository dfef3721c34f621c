package groups

import androidx.compose.runtime.Composer

/** R8 static holder of what Compose's inline Layout leaves in its callers. */
object GroupOps {
    /** Updater.set(compositeKeyHash, SetCompositeKeyHash) once the hash is known to differ. */
    @JvmStatic
    fun updateKeyHash(keyHash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) =
        runtime.applyKeyHash(value, composer, setter)

    /** Runs the modifier materializer on the node just emitted, then opens the content group [key]. */
    @JvmStatic
    fun materializeIn(changed: Int, materializer: Function3<*, *, *, *>, updater: Any, composer: Composer, key: Int) =
        runtime.materialize(changed, materializer, updater, composer, key)

    /** Ends groups in order: a node for each true, a replaceable group for each false. */
    @JvmStatic
    fun endGroups(composer: Composer, vararg isNode: Boolean) = runtime.endGroups(composer, *isNode)
}

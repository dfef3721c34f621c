package app.runtime

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/** Compose's StructuralEqualityPolicy (a private object in the runtime) under an invented name. */
object StatePolicy {

    /** structuralEqualityPolicy(). */
    @JvmField
    val INSTANCE: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

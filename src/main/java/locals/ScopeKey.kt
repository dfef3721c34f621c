package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy

/** compositionLocalOf(policy, defaultFactory). */
fun <T> ScopeKey(policy: SnapshotMutationPolicy<T>, defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    compositionLocalOf(policy, defaultFactory)

/** Compose's snapshot mutation policies. */
object ScopeSource {
    /** structuralEqualityPolicy(). */
    @JvmField
    val default: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

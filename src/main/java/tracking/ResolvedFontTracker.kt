/*
 * Chains resolved typeface results so that one call checks every cached entry for change.
 */
package tracking

import androidx.compose.runtime.State

/**
 * Compose's TypefaceDirtyTrackerLinkedList: a resolved typeface result, the typeface it gave when
 * first read ([resolved]), and the tracker cached before it ([next]).
 */
class ResolvedFontTracker(@JvmField val resolveResult: State<Any>, @JvmField val next: Any?) {
    /**
     * The snapshot is taken once at construction, and isStaleResolvedFont compares by identity
     * against it, so an equal but new object still counts as stale.
     */
    @JvmField
    val resolved: Any = resolveResult.value

    /** True when the result now gives another typeface than it first did, or an older one does. */
    fun isStaleResolvedFont(): Boolean =
        resolveResult.value !== resolved || (next as? ResolvedFontTracker)?.isStaleResolvedFont() == true
}

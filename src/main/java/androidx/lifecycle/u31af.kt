/*
 * Lifecycle observer whose onResume goes to 㹒, while DefaultLifecycleObserver's other callbacks
 * keep their empty defaults.
 */
package androidx.lifecycle

/** DefaultLifecycleObserver (R8 name), its callbacks under R8 names. */
interface u31af : DefaultLifecycleObserver {
    /** onResume. */
    fun 㹒(owner: LifecycleOwner)

    /** The other five callbacks; which R8 name is which is not recoverable (the one implementer leaves them empty). */
    fun ཙ(owner: LifecycleOwner)
    fun ᕹ(owner: LifecycleOwner)
    fun ᴈ(owner: LifecycleOwner)
    fun Ẃ(owner: LifecycleOwner)
    fun 㪁(owner: LifecycleOwner)

    /**
     * Only onResume is routed to a named method here.
     */
    override fun onResume(owner: LifecycleOwner) = 㹒(owner)
}

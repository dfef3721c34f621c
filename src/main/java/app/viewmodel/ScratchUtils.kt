package app.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Helpers of KeyedJobStore's coroutines. */
internal object ScratchUtils {
    /** Lifecycle.addObserver: [owner] follows [lifecycle] (called on the main thread). */
    fun loadStore(lifecycle: Lifecycle, owner: KeyedJobStore) {
        lifecycle.addObserver(owner)
    }

    /** Blocks (off the main thread) until [owner] is next resumed. */
    fun convertBuckets(owner: KeyedJobStore) {
        owner.resumedLatch.await()
    }
}

/** The ViewModelStoreOwner of a ViewModelFactoryHelper that has no factory of its own: a store of its own. */
class MaxRevenueParam(val helper: ViewModelFactoryHelper) : ViewModelStoreOwner {
    override val viewModelStore: ViewModelStore = ViewModelStore()
}

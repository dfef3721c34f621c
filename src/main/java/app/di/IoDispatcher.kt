/*
 * Forwards both the dispatch check and the dispatch itself to Dispatchers.IO, so work sent here
 * runs on the IO pool.
 */
package app.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** Dispatchers.IO (DefaultIoScheduler), as an object Java reaches through INSTANCE. */
object IoDispatcher : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = Dispatchers.IO.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = Dispatchers.IO.dispatch(context, block)

    /**
     * Reports the IO name so logs and debug names read the same as Dispatchers.IO.
     */
    override fun toString(): String = "Dispatchers.IO"
}

/** kotlinx CoroutineScope. */
typealias SharingScope = kotlinx.coroutines.CoroutineScope

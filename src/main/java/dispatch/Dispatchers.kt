/*
 * Names the default dispatchers: Default for the event loop and Unconfined for launching intents.
 */
package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** kotlinx CoroutineDispatcher. */
typealias Dispatcher = CoroutineDispatcher

/** Orbit RealSettings' default dispatchers. */
object DaysSerializer {
    val eventLoopDispatcher: Dispatcher get() = Dispatchers.Default
    /**
     * Unconfined runs the work on the caller's thread until its first suspension.
     */
    val intentLaunchingDispatcher: Dispatcher get() = Dispatchers.Unconfined
}

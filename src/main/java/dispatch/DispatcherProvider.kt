/*
 * Exposes the main-thread coroutine dispatcher through a getter that is read on each access.
 */
package dispatch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object DispatcherProvider {
    val main: MainCoroutineDispatcher get() = Dispatchers.Main
}

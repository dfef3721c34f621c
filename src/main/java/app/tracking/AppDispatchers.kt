package app.tracking

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** R8-merged static holder of library values. */
object AppDispatchers {
    /** kotlinx.coroutines' `Dispatchers.Default`. */
    val background: CoroutineDispatcher get() = Dispatchers.Default
}

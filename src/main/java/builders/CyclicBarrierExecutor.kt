package builders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch as coroutinesLaunch

/** R8-merged static holder of library top-level functions; each member names its real function. */
object CyclicBarrierExecutor {
    /**
     * kotlinx.coroutines' `CoroutineScope.launch` in its default-arguments form: [defaultsMask]
     * bit 0 / bit 1 set means [context] / [start] took their defaults.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaultsMask: Int,
    ): Job = scope.coroutinesLaunch(
        if (defaultsMask and 1 != 0) EmptyCoroutineContext else context!!,
        if (defaultsMask and 2 != 0) CoroutineStart.DEFAULT else start!!,
        block,
    )
}

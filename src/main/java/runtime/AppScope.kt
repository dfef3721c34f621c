/*
 * A process-wide scope on the Default dispatcher; with SupervisorJob, one failing child doesn't
 * cancel the others.
 */
package runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The coroutine scope of the application process. */
object AppScope {
    val instance: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}

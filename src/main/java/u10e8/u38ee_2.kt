package u10e8

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** kotlinx Dispatchers holder (R8 name). */
object u38ee_2 {
    /** Dispatchers.Main: onPreExecute and onPostExecute of a request run there. */
    @JvmField
    val 㬌: CoroutineDispatcher = Dispatchers.Main
}

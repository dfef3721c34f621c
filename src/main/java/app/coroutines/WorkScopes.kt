package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

/** kotlinx's process-wide scopes. */
object WorkScopes {
    /** GlobalScope. */
    @OptIn(DelicateCoroutinesApi::class)
    @JvmField
    val GLOBAL: CoroutineScope = GlobalScope
}

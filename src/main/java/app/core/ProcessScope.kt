package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

/** GlobalScope: the process-wide coroutine scope, as an object Java reaches through INSTANCE. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
object ProcessScope : CoroutineScope by GlobalScope

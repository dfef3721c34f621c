package u232

/** kotlin.coroutines.CoroutineContext (R8 name). */
typealias u3a7f = kotlin.coroutines.CoroutineContext

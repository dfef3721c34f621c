package coroutines

/** kotlinx.coroutines' CoroutineScope under an invented package. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

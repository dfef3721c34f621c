package coroutines

/** kotlinx CancellableContinuation. */
typealias CancellableTask = kotlinx.coroutines.CancellableContinuation<*>

/** kotlinx CoroutineDispatcher. */
typealias CoroutineDispatcher = kotlinx.coroutines.CoroutineDispatcher

/** kotlinx CoroutineScope. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

/** kotlinx CoroutineScope. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope

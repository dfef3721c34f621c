package continuations

/** Kotlin Continuation. */
typealias Resumable = kotlin.coroutines.Continuation<Any?>

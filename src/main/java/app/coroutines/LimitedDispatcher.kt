package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher

/** kotlinx.coroutines' `CoroutineDispatcher.limitedParallelism(parallelism)`. */
fun limitedDispatcher(dispatcher: CoroutineDispatcher, parallelism: Int): CoroutineDispatcher =
    dispatcher.limitedParallelism(parallelism)

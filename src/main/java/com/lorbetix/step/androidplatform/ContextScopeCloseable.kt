/*
 * Wraps a coroutine context as a scope that can be shut down through Closeable.
 */
package com.lorbetix.step.androidplatform

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ContextScopeCloseable(context: CoroutineContext): Closeable, CoroutineScope {
    override val coroutineContext: CoroutineContext = context

    /**
     * Cancels the Job held in the context, which also cancels every coroutine started in this
     * scope under that Job.
     */
    override fun close() {
        coroutineContext.cancel()
    }
}

/*
 * Adapts a no-argument suspend block into a scope-taking suspend function that ignores the scope.
 */
package app.store

import kotlinx.coroutines.CoroutineScope

internal class RunBlockLambda(private val block: suspend () -> Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = block()
}

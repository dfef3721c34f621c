@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.internal.withContextUndispatched

/** kotlinx flow internals that app.compose.bridge.StateCollector calls. */
object ContextDispatch {
    /** kotlinx withContextUndispatched: runs [block] with [value] in [context] without dispatching. */
    @Suppress("UNCHECKED_CAST")
    suspend fun runInContext(context: CoroutineContext, value: Any?, countOrElement: Any?, block: Function2<Any?, Any?, Any?>): Any? =
        withContextUndispatched(context, value, countOrElement ?: threadElements(context), block as suspend (Any?) -> Any?)

    /** kotlinx threadContextElements(context): the count or element of its thread context elements. */
    @JvmStatic
    fun threadElements(context: CoroutineContext): Any = kotlinx.coroutines.internal.threadContextElements(context)
}

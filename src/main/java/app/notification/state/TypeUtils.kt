package app.notification.state

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object TypeUtils {
    /** CoroutineContext.plus for an element (the stdlib's default: later elements replace same-key ones). */
    @JvmStatic
    fun plusElement(self: CoroutineContext, context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) self else context.fold(self) { acc, element ->
            val removed = acc.minusKey(element.key)
            when {
                removed === EmptyCoroutineContext -> element
                removed === self -> element + self
                else -> removed + element
            }
        }

    /** The Activity behind [context], unwrapping ContextWrappers; null when there is none. */
    @JvmStatic
    fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /** kotlinx.coroutines.delay. */
    @JvmStatic
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /** Merged Runnable class of the R8 build ([index] 17: runs a posted callback of app.viewmodel.postLater). */
    operator fun invoke(callback: () -> Unit, index: Int): Runnable = Runnable { callback() }
}

/*
 * Collects coroutine-context, Context and Compose progress helpers on one object. plusElement
 * folds the added context into the receiver one element at a time, and findActivity walks wrapper
 * chains. The three composables wrap material3 indicators, and invoke turns a callback into a
 * Runnable.
 */
package app.notification.state

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object TypeUtils {
    /** CoroutineContext.plus for an element (the stdlib's default: later elements replace same-key ones). */
    @JvmStatic
    fun plusElement(self: CoroutineContext, context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) self else context.fold(self) { acc, element ->
            val removed = acc.minusKey(element.key)
            // Runs once per element of context. For example, self D1 (a dispatcher) plus D2 with
            // the same key empties removed and yields D2 alone, so the later element wins. self
            // being a Job plus a dispatcher leaves removed === self, and the two are joined.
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
        // Stops at the first context that is not a ContextWrapper, including null.
        while (current is ContextWrapper) {
            // Activity is itself a ContextWrapper, so it is matched before it would be unwrapped.
            if (current is Activity) return current
            // Steps one wrapper inward.
            current = current.baseContext
        }
        // Reached when the chain bottoms out with no Activity, as for an Application context.
        return null
    }

    /** kotlinx.coroutines.delay. */
    @JvmStatic
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /** The progress of an item: material3 LinearProgressIndicator, drawn only for the selected item. */
    @androidx.compose.runtime.Composable
    fun ProgressIndicator(selected: Boolean, progress: Float) {
        // Nothing is drawn while the item is not selected, and progress is passed on as it is.
        if (selected) androidx.compose.material3.LinearProgressIndicator(progress = { progress })
    }

    /** material3 CircularProgressIndicator of [size] dp in [color]. */
    @androidx.compose.runtime.Composable
    fun ProgressRing(modifier: androidx.compose.ui.Modifier, size: Float, color: androidx.compose.ui.graphics.Color) =
        androidx.compose.material3.CircularProgressIndicator(
            modifier.size(size.dp), color)

    /** material3 indeterminate LinearProgressIndicator, [size] dp wide, in [color]. */
    @androidx.compose.runtime.Composable
    fun ProgressTrack(modifier: androidx.compose.ui.Modifier, size: Float, color: androidx.compose.ui.graphics.Color) =
        androidx.compose.material3.LinearProgressIndicator(
            modifier.width(size.dp), color)

    /** Merged Runnable class of the R8 build ([index] 17: runs a posted callback of app.viewmodel.postLater). */
    operator fun invoke(callback: () -> Unit, index: Int): Runnable = Runnable { callback() }
}

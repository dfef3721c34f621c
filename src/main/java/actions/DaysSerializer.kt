/*
 * Wraps the closing of the ad-loading dialog as a suspend lambda on a CoroutineScope, so it can be
 * launched as a coroutine. The Continuation argument is ignored.
 */
package actions

import app.dialogs.dismissAdLoading
import com.roudikk.guia.core.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The inter-ad loading dialog's effect: closes the dialog after its time (see [dismissAdLoading]). */
class DaysSerializer(
    private val navigator: Navigator,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = dismissAdLoading(navigator)
}

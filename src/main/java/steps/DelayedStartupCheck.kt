/*
 * After TypeUtils.delay(400L), starts a ShowBonusDialogJob through the view model. This happens
 * only if the new-user dialog has not been shown and the first value of MainActivity.focusState is
 * true.
 */
package steps

import androidx.compose.runtime.State
import app.notification.state.TypeUtils
import app.proxy.CoroutineHelper
import com.lorbetix.step.MainActivity
import kotlinx.coroutines.CoroutineScope

class DelayedStartupCheck(private val viewModel: StepsViewModel, private val uiState: State<StepsViewState>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        TypeUtils.delay(400L)
        if (uiState.value.isNewUserDialogHasShow) return
        // Only an exact true counts as focused, so a null or false first value skips the job.
        val isFocus = CoroutineHelper.first(MainActivity.focusState) == true
        if (isFocus) viewModel.collectInScope(ShowBonusDialogJob(true, viewModel))
    }
}

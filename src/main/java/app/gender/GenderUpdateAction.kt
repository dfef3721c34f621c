/*
 * Wraps the save step as a no-argument callback. Each call launches a coroutine in the given scope
 * that runs GenderSaver with the state holder, the settings store, the AdManager and the
 * navigate-up callback.
 */
package app.gender

import androidx.compose.runtime.MutableState
import com.lorbetix.step.data.adt.GenderSetting
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import app.welvevan.AdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GenderUpdateAction(
    private val scope: CoroutineScope,
    private val settingsKv: UserSettingsDataKv,
    private val viewModel: AdManager,
    private val genderState: MutableState<GenderSetting>,
    private val onNavUp: () -> Unit,
): () -> Unit {
    /**
     * Returns at once; the work stops if the scope is cancelled, and repeated calls start separate
     * coroutines.
     */
    override fun invoke() {
        scope.launch {
            GenderSaver(genderState, viewModel, settingsKv, null, onNavUp).invoke(this, null)
        }
    }
}

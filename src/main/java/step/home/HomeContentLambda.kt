/*
 * Holds every argument of one HomeScreen call, plus its changed and default flag masks, in an
 * object that Compose can call as a (Composer, Int) function. Calling it repeats the same
 * HomeScreen call on the Composer it is handed, so the fields must keep the values of the first
 * composition.
 */
package step.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.lorbetix.step.HomeNode

/**
 * Recomposes [HomeScreen] with the arguments it was last composed with.
 */
internal class HomeContentLambda(
    val args: HomeNode.HomeArgs,
    val callback: u35bc.u1b46,
    val stateWrapper: () -> Unit,
    val totalStepsCount: () -> Unit,
    val _bridge: () -> Unit,
    val contentLambda: () -> Unit,
    val selectedIndex: () -> Unit,
    val selectedItem: () -> Unit,
    val stepsStateHolder: () -> Unit,
    val profileStateHolder: () -> Unit,
    val onNavigateToHistorySteps: () -> Unit,
    val onNavigateToStepDetails: () -> Unit,
    val effectHandler: () -> Unit,
    val stateContainer: () -> Unit,
    val onboardingGateState: () -> Unit,
    val audioPermissionHelper: (Any?) -> Unit,
    val backToStepsRequest: () -> Unit,
    val showAddSourceDialog: () -> Unit,
    val selectedColor: () -> Unit,
    val mainWalletActivityButton: @Composable (Any?) -> Unit,
    val changed: Int,
    val default: Int,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, force: Int) {
        // The changed mask is ORed with 1, which sets its lowest bit, and then goes through
        // updateChangedFlags. The default mask goes through updateChangedFlags without change, so
        // parameters left at their defaults the first time stay at their defaults here.
        HomeScreen(
            args, callback,
            stateWrapper, totalStepsCount, _bridge,
            contentLambda,
            selectedIndex,
            selectedItem,
            stepsStateHolder,
            profileStateHolder,
            onNavigateToHistorySteps,
            onNavigateToStepDetails,
            effectHandler,
            stateContainer,
            onboardingGateState,
            audioPermissionHelper,
            backToStepsRequest,
            showAddSourceDialog,
            selectedColor, mainWalletActivityButton,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(default),
        )
    }
}

/*
 * Lays out the area under the home scaffold and shows the screen for the current destination
 * there. Apart from paddingValues and selectedNavigationItem, every parameter is passed unchanged
 * to HomeDestinationContent along with the destination. Only selectedNavigationItem.destination
 * drives the transition, so changes to any other argument recompose the current screen without a
 * fade.
 */
package step.home

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Body of the home scaffold: cross-fades between the screens of the selected navigation destination.
 */
@Composable
internal fun NavigationBarContent(
    paddingValues: PaddingValues,
    selectedNavigationItem: IconNavigationItem,
    selectedIndex: () -> Unit,
    selectedItem: () -> Unit,
    stepsStateHolder: () -> Unit,
    profileStateHolder: () -> Unit,
    onNavigateToHistorySteps: () -> Unit,
    onNavigateToStepDetails: () -> Unit,
    effectHandler: () -> Unit,
    uiStateHolder: u311b.ub1a,
    scope: u35bc.u1b46,
    stateContainer: () -> Unit,
    onboardingGateState: () -> Unit,
    audioPermissionHelper: (Any?) -> Unit,
    audioRecordPermissionGranted: () -> Unit,
    walletStateHolder: () -> Unit,
    walletStateAdapter: () -> Unit,
    backToStepsRequest: () -> Unit,
    showAddSourceDialog: () -> Unit,
    selectedColor: () -> Unit,
    mainWalletActivityButton: @Composable (Any?) -> Unit,
    item: u1d0e.u3052,
    isSelected: u1627.u1b9d,
    unselectedColor: () -> Unit,
    navigationItems: u1327.u37db,
) {
    // The caller's paddingValues inset every destination by the same amount, and the box still
    // fills all the space that is left.
    Box(
        modifier = Modifier.fillMaxSize().padding(paddingValues),
        contentAlignment = u316c.u113c.ह,
    ) {
        // Crossfade is keyed on the destination. When it changes, the old content fades out as the
        // new one fades in, and both stay composed during the fade, so HomeDestinationContent can
        // run for two destinations at once with the same arguments.
        Crossfade(targetState = selectedNavigationItem.destination) { destination ->
            HomeDestinationContent(
                destination,
                selectedIndex,
                selectedItem,
                stepsStateHolder,
                profileStateHolder,
                onNavigateToHistorySteps,
                onNavigateToStepDetails,
                effectHandler,
                uiStateHolder,
                scope,
                stateContainer,
                onboardingGateState,
                audioPermissionHelper,
                audioRecordPermissionGranted,
                walletStateHolder,
                walletStateAdapter,
                backToStepsRequest,
                showAddSourceDialog,
                selectedColor,
                mainWalletActivityButton,
                item,
                isSelected,
                unselectedColor,
                navigationItems,
            )
        }
    }
}

/*
 * Builds the home screen and the app's root navigation. HomeScreen gets its view models from
 * getViewModel, passing the home args to HomeViewModel. It reads that model's state to pick an
 * entry from bottomNavigationTabs, and that one entry drives both the bottom bar and the animated
 * content. The caller's dialog and navigation callbacks are passed straight through to the
 * content. RunSplash chooses a splash start node, creates the navigator and publishes it through
 * GlobalNavigator. It then hosts the navigation container and re-runs the startup handler each
 * time the current destination key changes.
 */
package step.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.roudikk.guia.core.rememberNavigator
import com.roudikk.guia.extensions.Backstack
import com.roudikk.guia.extensions.RootNodeWithBackstack
import com.roudikk.guia.extensions.screen
import com.lorbetix.step.ui.screen.redeempicture.RedeemPictureNode as GamesNode
import navigation.Navigator
import navigation.currentKeyOf
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.compose.collectAsState
import com.lorbetix.step.HomeNode
import com.lorbetix.step.SplashNode
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import app.remote.RatingDialogJob
import app.remote.SuspendAction
import app.wallet.HistoryViewModel
import navigation.GlobalNavigator
import notifications.NotificationsViewModel
import app.profile.ProfileViewModel
import routes.navigatorConfig
import startup.StartupHandler
import steps.WalletUseCase

@Composable
fun HomeScreen(
    args: HomeNode.HomeArgs,
    navigator: Navigator,
    openStepGoalChangeDialog: () -> Unit,
    openMotionSensorSensitivityAdjustmentDialog: () -> Unit,
    openWeightDialog: () -> Unit,
    openHeightDialog: () -> Unit,
    openGenderDialog: () -> Unit,
    openStepLengthDialog: () -> Unit,
    openMeasureUnitDialog: () -> Unit,
    openWithdraw: () -> Unit,
    openGame1: () -> Unit,
    openGame2: () -> Unit,
    openGame3: () -> Unit,
    openSignInRewardedDialog: () -> Unit,
    openExchangeCoinsRewardedDialog: () -> Unit,
    openNewUserRewardedDialog: RewardedDialogOpener,
    openNoEnoughStepsDialog: () -> Unit,
    openStageOneRewardedDialog: () -> Unit,
    openStageTwoRewardedDialog: () -> Unit,
    openRewardedDialog: RewardedOpener
) {
    val context = LocalContext.current
    // parametersOf(args) hands the home args to HomeViewModel's constructor, whose init can select
    // the starting tab.
    val viewModel = getViewModel<HomeViewModel>(parameters = { parametersOf(args) })
    val profileViewModel = getViewModel<ProfileViewModel>()
    val walletViewModel = getViewModel<WalletUseCase>()
    val historyViewModel = getViewModel<HistoryViewModel>()
    val notificationsViewModel = getViewModel<NotificationsViewModel>()

    // collectAsState recomposes this screen whenever the Orbit container emits a new HomeState.
    val screenState = viewModel.collectAsState()
    // the rating prompt (app/remote/RatingDialogJob.kt) as Home shows
    val userOperateDataKv = koinInject<UserOperateDataKv>()
    // A Unit key runs the job once each time HomeScreen enters composition, and the job is
    // cancelled when HomeScreen leaves.
    LaunchedEffect(Unit) { RatingDialogJob(SuspendAction(context, userOperateDataKv)).run() }

    // The lookup is keyed by the current HomeScreenState, so a change of screen in the view model
    // swaps the bar and the content together.
    val state = bottomNavigationTabs[screenState.value.screen]

    // This scope is tied to HomeScreen's composition and is handed to the bottom bar, so any work
    // launched there is cancelled when the screen leaves.
    val coroutineScope = rememberCoroutineScope()

    Scaffold(
        bottomBar = {
            WalletBottomAppBar(
                state = state,
                coroutineScope = coroutineScope,
                viewModel = viewModel
            )
        }
    ) {
        // openGames comes from navigator.screen for GamesNode, with the node wrapped as a root
        // that starts on an empty backstack.
        HomeAnimatedContent(
            state = state,
            openStepGoalChangeDialog = openStepGoalChangeDialog,
            openMotionSensorSensitivityAdjustmentDialog = openMotionSensorSensitivityAdjustmentDialog,
            openWeightDialog = openWeightDialog,
            openHeightDialog = openHeightDialog,
            openGenderDialog = openGenderDialog,
            openStepLengthDialog = openStepLengthDialog,
            openMeasureUnitDialog = openMeasureUnitDialog,
            notificationsViewModel = notificationsViewModel,
            walletViewModel = profileViewModel,
            openCoinsExchange = walletViewModel,
            openGames = navigator.screen<GamesNode> { node ->
                RootNodeWithBackstack(node = node, myArgs = Backstack.empty())
            },
            openSignInDialog = openSignInRewardedDialog,
            openExchangeCoinsRewardedDialog = openExchangeCoinsRewardedDialog,
            openNewUserRewardedDialog = openNewUserRewardedDialog,
            openNoEnoughStepsDialog = openNoEnoughStepsDialog,
            openStageOneRewardedDialog = openStageOneRewardedDialog,
            openStageTwoRewardedDialog = openStageTwoRewardedDialog,
            openGame1 = openGame1,
            openGame2 = openGame2,
            openGame3 = openGame3,
            openFreePlayRewardedDialog = openRewardedDialog,
            openWithdraw = openWithdraw,
            historyViewModel = historyViewModel
        )
    }
}

@Composable
fun RunSplash() {
    val context = LocalContext.current
    val systemUiController = rememberSystemUiController()
    // Runs once per composition of RunSplash, making the system bars transparent.
    LaunchedEffect(Unit) {
        systemUiController.setSystemBarsColor(Color.Transparent)
    }

    val userSettingsDataKv = koinInject<UserSettingsDataKv>()
    // A missing gender first writes the default settings. Both branches start on a SplashNode that
    // shows the cover.
    val _startNode = if (userSettingsDataKv.gender == null) {
        userSettingsDataKv.configureDefaultSettings()
        SplashNode(
            needDisplayCover = true
        )
    } else {
        SplashNode(
            needDisplayCover = true
        )
    }
    // remember keeps the same navigator across recompositions and builds it from the chosen start
    // node and navigatorConfig.
    val navigator = rememberNavigator(_startNode, navigatorConfig)
    // Makes the navigator reachable outside this composable.
    GlobalNavigator.navigator = navigator
    navigator.NavContainer(modifier = Modifier.fillMaxSize())
    GlobalNavigator.Host(navigator)
    // Event collection runs in a coroutine tied to RunSplash and stops when RunSplash leaves
    // composition.
    LaunchedEffect(Unit) {
        GlobalNavigator.collectEvents(navigator)
    }
    val startupHandler = koinInject<StartupHandler>()
    // Each change of the current key cancels the previous handle call and starts a new one for the
    // new destination.
    LaunchedEffect(currentKeyOf(navigator)) {
        startupHandler.handle(context, navigator)
    }
}

/*
 * Gathers Home's building blocks: its tab state and reducer, the bottom bar's data and layout, a
 * system-bar colour helper, and the content area that crossfades between tab screens. A tab pick
 * flows from NavigationBarItems through WalletBottomAppBar, which launches emitSelectedItem with
 * the entry's index. onItemSelected turns such an index into a new HomeState. HomeAnimatedContent
 * then shows the screen for the selected item's destination, and falls back to Steps when no item
 * is given.
 */
package step.home

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorbetix.step.ui.screen.permissionsmanager.PermissionsManagerNode
import com.roudikk.guia.extensions.push
import com.roudikk.guia.extensions.requireLocalNavigator
import steps.StepsScreen
import app.profile.ProfileScreen
import app.profile.ProfileViewModel
import app.report.load.ReportsScreen
import app.wallet.HistoryViewModel
import app.wallet.walletScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import notifications.NotificationsViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersDefinition
import org.orbitmvi.orbit.compose.collectAsState
import steps.WalletUseCase

/** Home's state: the bottom tab on screen. */
data class HomeState(val screen: HomeScreenState) {
    companion object {
        /** Home opens on the Steps tab. */
        val Initial = HomeState(HomeScreenState.STEPS)
    }
}

/** The bottom tabs, in the bar's order (HomeArgs.tabIndex indexes them). */
enum class HomeScreenState { PROFILE, STEPS, WALLET, REPORTS }

/** What a bottom tab shows. */
sealed interface Destination
/**
 * The destinations are singletons, so the when in HomeAnimatedContent matches them by identity,
 * and Crossfade sees an equal destination as no change.
 */
object ProfileDestination : Destination
object StepsDestination : Destination
object WalletDestination : Destination
object ReportsDestination : Destination

/** An entry of the bottom bar. */
sealed interface NavigationItem {
    /**
     * This is what HomeAnimatedContent switches on to pick the tab screen.
     */
    val destination: Destination
}

/** A bottom-bar entry drawn as an icon; the selected one also shows its title. */
data class IconNavigationItem(
    override val destination: Destination,
    val titleRes: Int,
    val contentDescriptionRes: Int,
    val selectedIcon: ImageVector,
    val unselectedIcon: ImageVector,
) : NavigationItem

/** Each tab state's bar entry. */
val bottomNavigationTabs: Map<HomeScreenState, IconNavigationItem>
    get() = HomeScreenState.values().associateWith { navigationItems[it.ordinal] }

/** Home's state holder, as EmitSelectedItem names it. */
typealias HomeStateHolder = HomeViewModel

/** Tells the Steps tab that a tab was picked. */
val stepsKey = MutableSharedFlow<Unit>()

/** Opens the new-user reward dialog for a task. */
typealias RewardedDialogOpener = (Int) -> Unit

/** Opens the rewarded-ad dialog (from, coins, times: RewardedDialogNode's args). */
typealias RewardedOpener = (String, Int, Int) -> Unit

/** Runs [block] on the view model's scope. */
fun HomeViewModel.launch(block: suspend HomeViewModel.() -> Unit) = viewModelScope.launch { block() }

/** Shows the tab at [index]. */
fun HomeViewModel.onItemSelected(index: Int) = intent {
    // The index goes straight into values(), so it must be 0 to 3 in bar order. For example, 2
    // gives WALLET, while 4 throws ArrayIndexOutOfBoundsException.
    reduce { state.copy(screen = HomeScreenState.values()[index]) }
}

/** Koin's getViewModel (koin-androidx-compose 3): the view model of the current owner. */
@Composable
inline fun <reified T : ViewModel> getViewModel(noinline parameters: ParametersDefinition? = null): T =
    koinViewModel(parameters = parameters)

/** Accompanist's system-UI controller, for the one call the splash makes. */
class SystemUiController(private val window: android.view.Window?) {
    // Writes both bar colours as ARGB ints. With no window, neither write happens.
    fun setSystemBarsColor(color: Color) {
        window?.statusBarColor = color.toArgb()
        window?.navigationBarColor = color.toArgb()
    }
}

/**
 * A new controller is built on every composition, since nothing is remembered. Its window is null
 * whenever the view's context is not itself an Activity, such as a wrapper around one.
 */
@Composable
fun rememberSystemUiController(): SystemUiController {
    val view = LocalView.current
    return SystemUiController((view.context as? android.app.Activity)?.window)
}

/** The selected entry: its icon and title. */
@Composable
fun SelectedNavigationItemContent(painter: Painter, item: NavigationItem) {
    // Works as a checked cast: any other NavigationItem throws ClassCastException here, and after
    // it titleRes can be read.
    item as IconNavigationItem
    Row(Modifier.padding(horizontal = 16.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(painter, contentDescription = null, Modifier.size(24.dp))
        Spacer(Modifier.width(6.dp))
        Text(stringResource(item.titleRes))
    }
}

/** The bar's entries, evenly spread. */
@Composable
fun NavigationBarItems(selectedNavigationItem: NavigationItem?, onNavigationSelected: (NavigationItem, Int) -> Unit) {
    // The fixed 64.dp height matches the bottom padding that HomeAnimatedContent leaves for the
    // bar.
    Row(Modifier.fillMaxWidth().height(64.dp), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
        // The index passed on is the entry's list position, which later indexes HomeScreenState.
        // bottomNavigationTabs also reads navigationItems by ordinal, so the list must stay in the
        // enum's order.
        navigationItems.forEachIndexed { index, item ->
            val description = stringResource((item as IconNavigationItem).contentDescriptionRes)
            // Selection is compared with ==, so data-class equality decides the highlighted entry.
            // The merged semantics give the whole entry one content description.
            HomeNavigationItem(
                onNavigationSelected, item, index, item == selectedNavigationItem,
                Modifier.semantics(mergeDescendants = true) { contentDescription = description },
            )
        }
    }
}

/** Home's bottom bar: picking an entry selects its tab. */
@Composable
fun WalletBottomAppBar(state: IconNavigationItem?, coroutineScope: CoroutineScope, viewModel: HomeViewModel) {
    // With no selected item, the second entry is highlighted, which is the Steps tab in bar order.
    // Only the index is emitted, in a new coroutine on the given scope; the item argument is
    // ignored.
    HomeNavigationBar(
        selectedNavigationItem = state ?: navigationItems[1],
        onNavigationSelected = { _, index -> coroutineScope.launch { emitSelectedItem(viewModel, index) } },
    )
}

/** The selected tab's screen, cross-faded on a change. */
@Composable
internal fun HomeAnimatedContent(
    state: IconNavigationItem?,
    openStepGoalChangeDialog: () -> Unit,
    openMotionSensorSensitivityAdjustmentDialog: () -> Unit,
    openWeightDialog: () -> Unit,
    openHeightDialog: () -> Unit,
    openGenderDialog: () -> Unit,
    openStepLengthDialog: () -> Unit,
    openMeasureUnitDialog: () -> Unit,
    notificationsViewModel: NotificationsViewModel,
    walletViewModel: ProfileViewModel,
    openCoinsExchange: WalletUseCase,
    openGames: () -> Unit,
    openSignInDialog: () -> Unit,
    openExchangeCoinsRewardedDialog: () -> Unit,
    openNewUserRewardedDialog: RewardedDialogOpener,
    openNoEnoughStepsDialog: () -> Unit,
    openStageOneRewardedDialog: () -> Unit,
    openStageTwoRewardedDialog: () -> Unit,
    openGame1: () -> Unit,
    openGame2: () -> Unit,
    openGame3: () -> Unit,
    openFreePlayRewardedDialog: RewardedOpener,
    openWithdraw: () -> Unit,
    historyViewModel: HistoryViewModel,
) {
    // The 64.dp bottom padding keeps the tab screens clear of the bar's height.
    Box(Modifier.fillMaxSize().padding(bottom = 64.dp)) {
        // Crossfade keys on the destination, so switching to another item with the same
        // destination does not animate. A null state shows Steps.
        Crossfade(targetState = state?.destination ?: StepsDestination, label = "HomeTabs") { destination ->
            when (destination) {
                // The navigator is read during composition and captured in the callback that
                // pushes the permissions manager. The profile screen receives the view model
                // passed in as walletViewModel.
                ProfileDestination -> ProfileScreen(
                    openStepGoalChangeDialog, openMotionSensorSensitivityAdjustmentDialog, openWeightDialog,
                    openHeightDialog, openGenderDialog, openStepLengthDialog, openMeasureUnitDialog,
                    openPermissionsManager = requireLocalNavigator().let { navigator -> { navigator.push(PermissionsManagerNode) } },
                    profileViewModel = walletViewModel,
                )
                // The Steps tab gets the navigator, every dialog opener and the coin-exchange use
                // case, in that positional order.
                StepsDestination -> StepsScreen(
                    requireLocalNavigator(), openStepGoalChangeDialog, openSignInDialog, openExchangeCoinsRewardedDialog,
                    openNewUserRewardedDialog, openNoEnoughStepsDialog, openStageOneRewardedDialog,
                    openStageTwoRewardedDialog, openGame1, openGame2, openGame3,
                    openFreePlayRewardedDialog, openCoinsExchange,
                )
                // The wallet's free-play callback fixes the source to wallet and the times to 1,
                // passing only its coin count through. For example, 50 coins opens the rewarded
                // dialog with ("wallet", 50, 1).
                WalletDestination -> walletScreen(
                    openWithdraw, openGames, openGame1, openGame2, openGame3,
                    { coins -> openFreePlayRewardedDialog("wallet", coins, 1) },
                    historyViewModel,
                )
                // The reports tab takes only the notifications view model.
                ReportsDestination -> ReportsScreen(notificationsViewModel)
            }
        }
    }
}

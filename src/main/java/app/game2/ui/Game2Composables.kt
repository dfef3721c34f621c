/*
 * Builds the Compose screen for the second game. Game2Screen gets an AdManager and a
 * Game2ViewModel from Koin and hands them to ShowGameDialog. ShowGameDialog turns view-model side
 * effects into dialog callbacks and collects the state, which flows down through Game2Panel into
 * RemainingTimesBar and PlayButton. The playing flag in that state both blocks back navigation and
 * disables the play button. The play button's click reaches viewModel.play through parameters
 * named navUp and onClick, while every exit path goes through the interstitial wrapper built in
 * Game2Screen.
 */
package app.game2.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.welvevan.AdManager
import app.game2.ui.SlotMachine as CoinsChipContent
import app.game2.ui.SlotMachine as ExchangeParams
import app.language.AppLanguages
import app.language.AppLocale
import app.game2.ui.Game2Host as ModuleScope
import app.theme.PrimaryTextColor
import androidx.compose.ui.graphics.Color.Companion.Transparent as TopBarBackground
import ui.VerticalSpace as HeightSpacer
import ui.navigationBarHeight
import app.coins.ui.noRippleClickable
import ui.statusBarHeight
import com.lorbetix.step.Game2Node
import com.lorbetix.step.R
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * Keeps no fields, so all state lives in the view model or in remember blocks inside the
 * functions.
 */
object Game2Composables {

    /**
     * Connects a Game2ViewModel to the layout: it registers a resume hook, maps side effects to
     * the two dialog callbacks and passes the collected state and view-model actions to
     * Game2Panel.
     */
    @Composable
    fun ShowGameDialog(
        navUp: () -> Unit,
        openNoRemainingTimeDialog: (Int) -> Unit,
        openRewardedDialog: (Int, () -> Unit, () -> Unit) -> Unit,
        viewModel: Game2ViewModel
    ) {
        // Remembered across recompositions. The first callback given to openRewardedDialog stores
        // the offered coin amount here, and the second clears it back to null.
        val pendingCoins = remember { mutableStateOf<Int?>(null) }
        // The block passed to ModuleScope.onResume asks the view model for remainingTime.
        ModuleScope.onResume {
            viewModel.remainingTime()
        }
        // NoRemainingTimes forwards its remainingTimes to openNoRemainingTimeDialog. ShowRewarded
        // forwards its coins together with the two lambdas that set or clear pendingCoins.
        viewModel.collectSideEffect { sideEffect ->
            when (sideEffect) {
                is Game2SideEffect.NoRemainingTimes -> openNoRemainingTimeDialog(sideEffect.remainingTimes)
                is Game2SideEffect.ShowRewarded -> openRewardedDialog(
                    sideEffect.coins,
                    { pendingCoins.value = sideEffect.coins },
                    { pendingCoins.value = null }
                )
            }
        }
        val state = viewModel.collectAsState()
        // While state.playing is true, back presses do nothing. Otherwise they run navUp, which
        // comes from Game2Screen and goes through the interstitial wrapper.
        BackHandler {
            if (!state.value.playing) navUp()
        }
        Scaffold { padding ->
            Column(modifier = Modifier.padding(padding)) {
                // The back arrow and the close icon in this bar both call the same navUp.
                AdBanner(navUp)
                // navUp here receives viewModel::play, so inside Game2Panel and RemainingTimesBar
                // that parameter starts a round instead of leaving. The single-argument lambda
                // rebuilds the same set/clear pair used for ShowRewarded.
                Game2Panel(
                    pageState = state.value,
                    viewModel = viewModel,
                    openRewardedDialog = { coins -> openRewardedDialog(coins, { pendingCoins.value = coins }, { pendingCoins.value = null }) },
                    navUp = viewModel::play,
                    onAd = viewModel::watchAd
                )
            }
        }
    }

    @Composable
    fun PlayButton(
        enabled: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The handler is always attached and checks enabled on each click, so taps while disabled
        // are dropped instead of reaching onClick.
        Box(modifier = modifier.noRippleClickable { if (enabled) onClick() }) {
            Image(
                painter = painterResource(R.drawable.img_sm_play_button_bg),
                contentDescription = null
            )
            // English gets 29.sp with 5.dp bottom padding; every other language gets 23.sp with
            // 8.dp. The selected value must be an AppLocale for the cast to succeed.
            Text(
                text = stringResource(R.string.text_play),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(
                        bottom = if ((AppLanguages.manager.config().selected().value as AppLocale).locale.language == "en") 5.dp else 8.dp
                    ),
                color = Color(0xFFFE5246),
                fontSize = if ((AppLanguages.manager.config().selected().value as AppLocale).locale.language == "en") 29.sp else 23.sp
            )
        }
    }

    /**
     * Draws a flat top bar with a transparent background and an empty title, placed below a
     * status-bar spacer.
     */
    @Composable
    fun AdBanner(navUp: () -> Unit) {
        val context = LocalContext.current
        Column {
            // A spacer of the status-bar height comes before the bar, keeping the icons below the
            // status bar.
            HeightSpacer(statusBarHeight(context))
            TopAppBar(
                title = {},
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = navUp) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = navUp) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                },
                backgroundColor = TopBarBackground,
                elevation = 0.dp
            )
        }
    }

    /**
     * Stacks an optional ad area, the RemainingTimesBar block flanked by two coin images, the
     * remaining-times text and an indicator, then pads the bottom by the navigation-bar height.
     */
    @Composable
    fun Game2Panel(
        pageState: GamePagerContent,
        viewModel: Game2ViewModel,
        openRewardedDialog: (Int) -> Unit,
        navUp: () -> Unit,
        onAd: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the one below both have weight 1f. Leftover height is split evenly
            // above and below the middle content, which centres it vertically.
            Spacer(modifier = Modifier.weight(1f))
            // Set to true by the onAd callback passed to ModuleScope.showAd.
            val animationDone = remember { mutableStateOf(false) }
            // The effect is keyed on the flag, so it reruns whenever the flag changes. When the
            // flag has just turned true, it sets it straight back to false. The following run then
            // sees false and does nothing.
            LaunchedEffect(animationDone.value) {
                if (animationDone.value) animationDone.value = false
            }
            HeightSpacer(138)
            Box(modifier = Modifier.wrapContentSize()) {
                // The ad area is composed only when pageState.count is non-null. count is passed
                // as step, together with the fixed game name and pageState.showBanner.
                pageState.count?.let { count ->
                    ModuleScope.showAd(
                        gameName = "game2",
                        step = count,
                        onAd = { animationDone.value = true },
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = 16.dp),
                        showBanner = pageState.showBanner,
                        textColor = PrimaryTextColor
                    )
                }
            }
            // The two coin images are declared after RemainingTimesBar, so they draw on top of it
            // at the left and right edges, vertically centred.
            Box(modifier = Modifier) {
                RemainingTimesBar(
                    pageState.playing,
                    openRewardedDialog,
                    navUp,
                    onAd,
                    Modifier.fillMaxWidth().padding(top = 18.dp)
                )
                Image(
                    painter = painterResource(R.drawable.img_game2_coin_front_1),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 12.dp)
                )
                Image(
                    painter = painterResource(R.drawable.img_game2_coin_front_2),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 10.dp)
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // The resource text and remainingTimes are joined with no separator. The font drops to
            // 17.sp only when the tag is exactly ru-RU; otherwise it is 21.sp.
            Text(
                text = stringResource(R.string.title_today_remaining_times) + pageState.info.remainingTimes,
                modifier = Modifier.wrapContentSize(),
                color = PrimaryTextColor,
                fontSize = if (AppLanguages.manager.config().selected().tag() == "ru-RU") 17.sp else 21.sp,
                fontStyle = FontStyle.Italic,
                fontWeight = FontWeight.Bold
            )
            Box(
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 22.dp)
                    .fillMaxWidth()
            ) {
                // CoinsChipContent and ExchangeParams both alias SlotMachine, so this calls
                // SlotMachine.indicator with SlotMachine.NO_3, pinned to the top-right corner.
                CoinsChipContent.indicator(
                    ExchangeParams.NO_3,
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = 20.dp)
                )
            }
            // This final spacer has the navigation-bar height, so the indicator sits above the
            // system navigation bar.
            HeightSpacer(navigationBarHeight(LocalContext.current))
        }
    }

    /**
     * Resolves dependencies and wraps navUp, then passes everything to ShowGameDialog.
     */
    @Composable
    fun Game2Screen(
        args: Game2Node.Game2Args,
        navUp: () -> Unit,
        openNoRemainingTimeDialog: (Int) -> Unit,
        openRewardedDialog: (Int, () -> Unit, () -> Unit) -> Unit,
    ) {
        val adManager: AdManager = koinInject()
        // Back presses and both top-bar icons use this wrapper. It hands the real navUp to
        // adManager.showInterstitial instead of calling it directly.
        val onNavUp = {
            adManager.showInterstitial(navUp)
        }
        // Koin builds the view model with args as its parameter. koinViewModel scopes it to the
        // current ViewModelStoreOwner, so recomposition reuses the same instance.
        val viewModel: Game2ViewModel = koinViewModel { parametersOf(args) }
        ShowGameDialog(onNavUp, openNoRemainingTimeDialog, openRewardedDialog, viewModel)
    }

    /**
     * visible carries pageState.playing and is inverted, so PlayButton is enabled only while no
     * round is running.
     */
    @Composable
    fun RemainingTimesBar(
        visible: Boolean,
        openDialog: (Int) -> Unit,
        onClick: () -> Unit,
        onAd: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        Box(modifier = modifier) {
            // zIndex 1f draws this background above the Box that holds the main image, even though
            // this one is declared first.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .zIndex(1f)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.img_sm_remaining_bg),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .height(244.dp)
                )
            }
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(top = 20.dp)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.img_sm_main),
                    contentDescription = null,
                    modifier = Modifier
                        .width(360.dp)
                        .align(Alignment.Center)
                )
                // SlotMachine.draw receives the dialog opener and the ad callback. It is centred
                // and lifted by 49.dp of bottom padding.
                CoinsChipContent.draw(
                    openDialog,
                    onAd,
                    Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth()
                        .padding(bottom = 49.dp)
                )
                // onClick here is viewModel::play, passed down from ShowGameDialog through
                // Game2Panel.
                PlayButton(
                    !visible,
                    onClick,
                    Modifier
                        .wrapContentSize()
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 12.dp)
                )
            }
        }
    }
}

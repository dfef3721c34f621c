/*
 * Builds the game 1 screen in Compose. Game1Route gets the view model from Koin, collects its
 * state, wires side effects and a shared nav-up action, then hands everything to Game1Scaffold,
 * which stacks Game1TopBar over Game1Body. The playState flag created in Game1Route is shared by
 * the side effects, the wheel and the exchange button. Game1TopBar keeps a separate playState of
 * its own. The wheel's click and stop callbacks are built from the view model.
 */
package app.game1

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import click.DragLambda
import com.lorbetix.step.Game1Node
import com.lorbetix.step.R
import common.Game1Wheel
import common.ScreenEffect
import frame.FrameType
import handler.NavUpHandler
import navigation.Navigator
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import ui.VerticalSpace
import ui.navigationBarHeight
import ui.statusBarHeight
import widget.GameButton
import widget.GameFrame

@Composable
fun Game1Scaffold(
    navUp: () -> Unit,
    viewModel: Game1ViewModel,
    viewState: Game1ViewState,
    playState: MutableState<Boolean>
) {
    Scaffold { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            // The wallet coin count goes into the top bar's selectedIndex parameter, and navUp
            // serves both its back icon and its actions.
            Game1TopBar(viewState.walletCoins, viewState.withdrawEnable, navUp)
            Game1Body(viewModel, viewState, playState)
        }
    }
}

@Composable
fun Game1TopBar(
    selectedIndex: Int?,
    enabled: Boolean,
    callback: () -> Unit
) {
    val context = LocalContext.current

    val playState = remember {
        mutableStateOf(false)
    }
    // Keyed on playState.value, the effect restarts every time the top bar's flag flips. The block
    // is remembered, so each restart reuses the same PlayStateEffect instance.
    LaunchedEffect(playState.value, remember { PlayStateEffect(playState, null) })

    Column {
        // Reserves the status bar height above the transparent, flat app bar.
        VerticalSpace(statusBarHeight(context))
        TopAppBar(
            title = { Game1Coins(selectedIndex, enabled, playState) },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = { BackIcon(onClick = callback) },
            actions = { Game1Actions(callback) },
            backgroundColor = Color.Transparent,
            elevation = 0.dp
        )
    }
}

@Composable
fun Game1Route(
    args: Game1Node.Game1Args,
    parentNavigator: Navigator? = null
) {
    // Keying remember on args builds new Game1Parameters only when args change.
    val viewModel = koinViewModel<Game1ViewModel>(
        parameters = remember(args) { Game1Parameters(args) }
    )

    val viewState = app.jvm.u4ab.㧳(viewModel)

    // This flag, not the top bar's one, reaches the side effects, the wheel and the exchange
    // button.
    val playState = remember {
        mutableStateOf(false)
    }
    app.jvm.u4ab.ⴞ(viewModel, null, Game1SideEffects(parentNavigator, playState, null))

    ScreenEffect(Game1ScreenAction(viewModel))

    val navUpHandler = koinInject<NavUpHandler>()
    val navUp = Game1NavUp(viewModel, navUpHandler, parentNavigator)
    // System back and the top bar buttons both run the same navUp, so they share one behaviour.
    BackHandler(onBack = navUp)

    Game1Scaffold(
        navUp = navUp,
        viewModel = viewModel,
        viewState = viewState.value,
        playState = playState
    )
}

@Composable
fun Game1Body(
    viewModel: Game1ViewModel,
    viewState: Game1ViewState,
    playState: MutableState<Boolean>,
    modifier: Modifier = Modifier
) {

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The three spacers split the free height by weight 1 : 1 : 1.9. With 390 dp free that
        // gives 100, 100 and 190 dp, so the content sits higher than centre.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(id = R.drawable.img_game1_title),
            contentDescription = null,
            modifier = Modifier
                .height(76.dp)
                .width(318.dp),
            contentScale = ContentScale.FillBounds
        )
        // TopCenter stacks the wheel column over the frame. The frame is pushed 8 dp down, and the
        // column starts with a 20 spacer.
        Box(contentAlignment = Alignment.TopCenter) {
            GameFrame(FrameType.NO_2, Modifier.padding(top = 8.dp))
            Column {
                VerticalSpace(20)
                // enable receives the shared MutableState itself, while enabled is the plain flag
                // from the view state.
                Game1Wheel(
                    selection = viewState.wheelItemsWithAward.map { it.data },
                    remain = viewState.remaining.remainingTimes,
                    selectedIndex = viewState.index,
                    rotateToIndex = viewState.rotateToIndex,
                    spinClick = ScopeCallback(viewModel),
                    stopWheel = ScratchRange(viewModel),
                    enable = playState,
                    enabled = viewState.enabled
                )
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        GameButton(
            onClick = DragLambda(viewModel, viewState, playState, 7),
            modifier = Modifier.width(260.dp),
            shape = CircleShape,
            backgroundColor = Color(0xFFFBDEA3),
            style = 3
        ) {
            Text(text = stringResource(id = R.string.exchange))
        }
        Spacer(modifier = Modifier.weight(1.9f))
        // Bottom space matching the navigation bar height.
        VerticalSpace(navigationBarHeight(LocalContext.current))
    }
}

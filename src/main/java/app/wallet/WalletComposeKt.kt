/*
 * Builds the wallet screen in Jetpack Compose. walletScreen wraps its navigation callbacks and
 * passes them to walletActions, which watches the lifecycle to raise a reward dialog on resume,
 * wires the history view model and lays out a Scaffold. The top bar shows the balance with a
 * withdraw button, and the body stacks a seven-day sign-in strip above a game banner.
 * dayRewardCell draws the strip's Sunday cell and dayRewardItem draws Monday to Saturday; both
 * pick one of four looks (claimed, today, missed, upcoming) in the same branch order. showState is
 * a process-wide flag that walletActions sets to true each time it enters composition.
 */
package app.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.eventFlow
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lorbetix.step.R
import com.lorbetix.step.data.pojo.remoteconfig.CoinsExchangeUnit
import com.lorbetix.step.data.pojo.wallet.SignIn
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.abs

@JvmField
val showState: MutableState<Boolean> = mutableStateOf(true)

/**
 * Lays out the sign-in heading and one row of seven equally wide day cells, Sunday first. Every
 * cell gets the same coin reward and today's day, so each one works out its own state from its
 * matching SignIn flag.
 */
@Composable
private fun signInCard(
    week: DayOfWeek,
    signIn: SignIn,
    coins: Int?,
    modifier: Modifier = Modifier,
) {
    val configuration = LocalConfiguration.current

    Column(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        Text(
            text = stringResource(id = R.string.text_sign_in),
            modifier = Modifier.padding(horizontal = 16F.dp),
        )
        Spacer(Modifier.height(10F.dp))
        Column(
            modifier = Modifier.padding(horizontal = 16F.dp)
        ) {
            // seven cells with six 4dp gaps between them
            val itemWidth = (abs(configuration.screenWidthDp) - 16F * 2 - 24) / 7
            // Each cell is the screen width minus 32dp of horizontal padding and 24dp of gaps,
            // divided by seven; on a 360dp screen that is (360 - 32 - 24) / 7 ≈ 43.4dp. The
            // absolute value of screenWidthDp is used.
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Sunday alone goes through dayRewardCell, whose missed test treats Sunday as
                // already past; the other six days use dayRewardItem.
                dayRewardCell(
                    coins = coins,
                    claimed = signIn.sun,
                    today = week,
                    day = DayOfWeek.SUNDAY,
                    modifier = Modifier.width(itemWidth.dp)
                )
                Spacer(Modifier.width(4F.dp))
                dayRewardItem(
                    coins = coins,
                    claimed = signIn.mon,
                    today = week,
                    day = DayOfWeek.MONDAY,
                    modifier = Modifier.width(itemWidth.dp)
                )
                Spacer(Modifier.width(4F.dp))
                dayRewardItem(
                    coins = coins,
                    claimed = signIn.tue,
                    today = week,
                    day = DayOfWeek.TUESDAY,
                    modifier = Modifier.width(itemWidth.dp)
                )
                Spacer(Modifier.width(4F.dp))
                dayRewardItem(
                    coins = coins,
                    claimed = signIn.wed,
                    today = week,
                    day = DayOfWeek.WEDNESDAY,
                    modifier = Modifier.width(itemWidth.dp)
                )
                Spacer(Modifier.width(4F.dp))
                dayRewardItem(
                    coins = coins,
                    claimed = signIn.thu,
                    today = week,
                    day = DayOfWeek.THURSDAY,
                    modifier = Modifier.width(itemWidth.dp)
                )
                Spacer(Modifier.width(4F.dp))
                dayRewardItem(
                    coins = coins,
                    claimed = signIn.fri,
                    today = week,
                    day = DayOfWeek.FRIDAY,
                    modifier = Modifier.width(itemWidth.dp)
                )
                Spacer(Modifier.width(4F.dp))
                dayRewardItem(
                    coins = coins,
                    claimed = signIn.sat,
                    today = week,
                    day = DayOfWeek.SATURDAY,
                    modifier = Modifier.width(itemWidth.dp)
                )
            }
        }
    }
}

/**
 * Draws one Monday to Saturday cell. The style is chosen in strict order: claimed beats today,
 * today beats missed, and whatever is left is upcoming, so a claimed past day never shows as
 * missed.
 */
@Composable
private fun dayRewardItem(
    coins: Int?,
    claimed: Boolean,
    today: DayOfWeek,
    day: DayOfWeek,
    modifier: Modifier = Modifier,
) {
    val isToday = today == day
    // the week starts on Sunday, so on a Sunday every other day is still ahead
    val isMissed = !(today == DayOfWeek.SUNDAY || day.value >= today.value)
    // DayOfWeek.value runs from Monday 1 to Sunday 7, so on a Wednesday (3) Monday (1) counts as
    // missed while Friday (5) does not. The day equal to today is caught by the today branch
    // before isMissed is consulted.
    val style = if (claimed) {
        // The claimed and today looks differ only in the state icon: SignedIcon versus TodayIcon.
        SignInItemStyle(
            coinIcon = painterResource(id = R.drawable.ic_coin),
            signInStateIcon = rememberVectorPainter(SignedIcon),
            signInStateText = null,
            alpha = 1F,
            dayOfWeekTextColor = DayTextColor,
            awardTextColor = AccentColor,
            awardStateColor = AccentColor,
            awardStateBgColor = AccentColor,
            awardText = "+$coins ",
        )
    } else if (isToday) {
        SignInItemStyle(
            coinIcon = painterResource(id = R.drawable.ic_coin),
            signInStateIcon = rememberVectorPainter(TodayIcon),
            signInStateText = null,
            alpha = 1F,
            dayOfWeekTextColor = DayTextColor,
            awardTextColor = AccentColor,
            awardStateColor = AccentColor,
            awardStateBgColor = AccentColor,
            awardText = "+$coins ",
        )
    } else if (isMissed) {
        // Missed look: a gray coin, the missed label, a zero reward and the missed colours.
        SignInItemStyle(
            coinIcon = painterResource(id = R.drawable.ic_coin_gray),
            signInStateIcon = null,
            signInStateText = stringResource(id = R.string.text_missed),
            alpha = 1F,
            dayOfWeekTextColor = DayTextColor,
            awardTextColor = MissedTextColor,
            awardStateColor = MissedColor,
            awardStateBgColor = MissedColor.copy(alpha = 0.3F),
            awardText = "+0 ",
        )
    } else {
        // Upcoming look: the normal coin dimmed to 0.6 alpha, with the full reward still shown.
        SignInItemStyle(
            coinIcon = painterResource(id = R.drawable.ic_coin),
            signInStateIcon = null,
            signInStateText = stringResource(id = R.string.text_missed),
            alpha = 0.6F,
            dayOfWeekTextColor = DayTextColor,
            awardTextColor = AccentColor,
            awardStateColor = AccentColor,
            awardStateBgColor = AccentColor,
            awardText = "+$coins ",
        )
    }
    // The background reuses the style's state colour, but copy sets its alpha to 0.12, replacing
    // the 0.3 that the missed style gives it.
    Surface(
        shape = RoundedCornerShape(10.dp),
        color = style.awardStateBgColor.copy(alpha = 0.12F)
    ) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Shows the short day name in the device's default locale, upper-cased; for example,
            // MON in English.
            Text(
                text = day.getDisplayName(TextStyle.SHORT, Locale.getDefault()).uppercase(),
                color = style.dayOfWeekTextColor
            )
            Spacer(Modifier.height(4F.dp))
            Image(
                painter = style.coinIcon,
                contentDescription = null,
                alpha = style.alpha
            )
            Text(
                text = style.awardText,
                color = style.awardTextColor
            )
            Spacer(Modifier.height(4F.dp))
            // Only the claimed and today styles carry an icon, so the other cells skip it.
            style.signInStateIcon?.let {
                Icon(
                    painter = it,
                    contentDescription = null,
                    tint = style.awardStateColor
                )
            }
            // This Text is always emitted, with an empty string when the style has no label.
            Text(
                text = style.signInStateText ?: "",
                color = style.awardStateColor
            )
        }
    }
}

/**
 * Uses the same four styles and layout as dayRewardItem but is called only for the Sunday cell.
 * The missed test is the one difference.
 */
@Composable
private fun dayRewardCell(
    coins: Int?,
    claimed: Boolean,
    today: DayOfWeek,
    day: DayOfWeek,
    modifier: Modifier = Modifier,
) {
    val isToday = today == day
    // Sunday opens the week, so unless it is today it already lies behind
    val isMissed = !(day != DayOfWeek.SUNDAY && day.value >= today.value)
    // Traced for day = SUNDAY: day != SUNDAY is false, so isMissed is true whatever today is. An
    // unclaimed Sunday therefore shows as missed from Monday to Saturday and avoids that only on
    // Sunday itself, through the today branch.
    val style = if (claimed) {
        SignInItemStyle(
            coinIcon = painterResource(id = R.drawable.ic_coin),
            signInStateIcon = rememberVectorPainter(SignedIcon),
            signInStateText = null,
            alpha = 1F,
            dayOfWeekTextColor = DayTextColor,
            awardTextColor = AccentColor,
            awardStateColor = AccentColor,
            awardStateBgColor = AccentColor,
            awardText = "+$coins ",
        )
    } else if (isToday) {
        SignInItemStyle(
            coinIcon = painterResource(id = R.drawable.ic_coin),
            signInStateIcon = rememberVectorPainter(TodayIcon),
            signInStateText = null,
            alpha = 1F,
            dayOfWeekTextColor = DayTextColor,
            awardTextColor = AccentColor,
            awardStateColor = AccentColor,
            awardStateBgColor = AccentColor,
            awardText = "+$coins ",
        )
    } else if (isMissed) {
        SignInItemStyle(
            coinIcon = painterResource(id = R.drawable.ic_coin_gray),
            signInStateIcon = null,
            signInStateText = stringResource(id = R.string.text_missed),
            alpha = 1F,
            dayOfWeekTextColor = DayTextColor,
            awardTextColor = MissedTextColor,
            awardStateColor = MissedColor,
            awardStateBgColor = MissedColor.copy(alpha = 0.3F),
            awardText = "+0 ",
        )
    } else {
        SignInItemStyle(
            coinIcon = painterResource(id = R.drawable.ic_coin),
            signInStateIcon = null,
            signInStateText = stringResource(id = R.string.text_missed),
            alpha = 0.6F,
            dayOfWeekTextColor = DayTextColor,
            awardTextColor = AccentColor,
            awardStateColor = AccentColor,
            awardStateBgColor = AccentColor,
            awardText = "+$coins ",
        )
    }
    Surface(
        shape = RoundedCornerShape(10.dp),
        color = style.awardStateBgColor.copy(alpha = 0.12F)
    ) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = day.getDisplayName(TextStyle.SHORT, Locale.getDefault()).uppercase(),
                color = style.dayOfWeekTextColor
            )
            Spacer(Modifier.height(4F.dp))
            Image(
                painter = style.coinIcon,
                contentDescription = null,
                alpha = style.alpha
            )
            Text(
                text = style.awardText,
                color = style.awardTextColor
            )
            Spacer(Modifier.height(4F.dp))
            style.signInStateIcon?.let {
                Icon(
                    painter = it,
                    contentDescription = null,
                    tint = style.awardStateColor
                )
            }
            Text(
                text = style.signInStateText ?: "",
                color = style.awardStateColor
            )
        }
    }
}

/**
 * Public entry point. It wraps the withdraw callback and the three game callbacks in lambdas
 * remembered against each callback, so the wrappers keep their identity across recompositions
 * until the caller passes a new function. The redeem and rewarded-dialog callbacks pass through
 * unchanged.
 */
@Composable
fun walletScreen(
    openWithdraw: () -> Unit,
    openRedeemPicture: () -> Unit,
    openGame1: () -> Unit,
    openGame2: () -> Unit,
    openGame3: () -> Unit,
    openRewardedDialog: (Int) -> Unit,
    walletViewModel: HistoryViewModel,
) {
    val onWithdraw: () -> Unit = remember(openWithdraw) { { openWithdraw() } }
    val onGame1: () -> Unit = remember(openGame1) { { openGame1() } }
    val onGame2: () -> Unit = remember(openGame2) { { openGame2() } }
    val onGame3: () -> Unit = remember(openGame3) { { openGame3() } }

    walletActions(
        openWithdraw = onWithdraw,
        openRedeemPicture = openRedeemPicture,
        openGame1 = onGame1,
        openGame2 = onGame2,
        openGame3 = onGame3,
        openRewardedDialog = openRewardedDialog,
        walletViewModel = walletViewModel,
    )
}

/**
 * Holds the screen's effects and layout. For the reward dialog, the first LaunchedEffect mirrors
 * every lifecycle event into lifecycleEvent, and the second restarts on each new value. The dialog
 * flag is raised only on ON_RESUME, and only when rewardViewModel.canShowReward allows it.
 */
@Composable
private fun walletActions(
    openWithdraw: () -> Unit,
    openRedeemPicture: () -> Unit,
    openGame1: () -> Unit,
    openGame2: () -> Unit,
    openGame3: () -> Unit,
    openRewardedDialog: (Int) -> Unit,
    walletViewModel: HistoryViewModel,
) {
    val context = LocalContext.current
    val showRewardDialog = remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycleEvent = remember { mutableStateOf<Lifecycle.Event?>(null) }
    LaunchedEffect(Unit) {
        // Collects for as long as this composable stays in composition; the coroutine is cancelled
        // when it leaves.
        lifecycleOwner.lifecycle.eventFlow.collect { lifecycleEvent.value = it }
    }
    val rewardViewModel: RewardViewModel = viewModel()
    // Keyed on the event, so this effect runs again on each change; the first run sees null and
    // does nothing.
    LaunchedEffect(lifecycleEvent.value) {
        if (lifecycleEvent.value == Lifecycle.Event.ON_RESUME && rewardViewModel.canShowReward(context)) {
            showRewardDialog.value = true
        }
    }
    // The dialog is composed only while the flag is true, and dismissing it clears the flag.
    if (showRewardDialog.value) {
        val onDismiss: () -> Unit = remember { { showRewardDialog.value = false } }
        RewardDialog(
            onDismiss,
            {
                // The dialog is hidden before the rewarded ad is started.
                showRewardDialog.value = false
                rewardViewModel.showRewardedAd(context)
            },
            false
        )
    }
    DisposableEffect(Unit) {
        onDispose { }
    }
    // Runs once each time walletActions enters composition.
    LaunchedEffect(Unit) {
        showState.value = true
    }
    OnResume { walletViewModel.refresh() }
    val uiState = walletUiState(walletViewModel)
    // Remembered against openRewardedDialog, so CollectRewardEvents receives the same suspend
    // lambda until that callback changes.
    val onReward: suspend (Int) -> Unit = remember(openRewardedDialog) { { openRewardedDialog(it) } }
    CollectRewardEvents(walletViewModel, onReward = onReward)

    // The top bar routes openWithdraw to the button and openRedeemPicture to a tap on the balance,
    // through exchangeUnitItem's openGame1 and openGame2 parameters.
    Scaffold(
        topBar = {
            val state = uiState.value
            exchangeUnitItem(
                balance = state.balance,
                unit = state.exchangeUnit,
                enabled = state.canWithdraw,
                openGame1 = openWithdraw,
                openGame2 = openRedeemPicture,
            )
        }
    ) { padding ->
        val state = uiState.value
        // The Scaffold's padding keeps the content clear of the top bar.
        Column(
            modifier = Modifier.padding(padding)
        ) {
            signInCard(
                week = state.today,
                signIn = state.signIn,
                coins = state.signInCoins,
            )
            gameBanner(
                openGame1 = openGame1,
                openGame2 = openGame2,
                openGame3 = openGame3,
            )
        }
    }
}

/**
 * Shows a tips heading above the row of three game entries, each entry wired to its own callback.
 */
@Composable
private fun gameBanner(
    openGame1: () -> Unit,
    openGame2: () -> Unit,
    openGame3: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(R.string.game_banner_tips),
            modifier = Modifier.padding(horizontal = 16F.dp),
            fontSize = 15.sp
        )
        Spacer(Modifier.height(10F.dp))
        Column(
            modifier = modifier.padding(horizontal = 16F.dp)
        ) {
            gameEntryRow(openGame1, openGame2, openGame3)
        }
    }
}

/**
 * Top bar content: the balance as a number that calls openGame2 when tapped, its cash value from
 * unit.cashValue, and a withdraw button that calls openGame1 and is disabled unless enabled is
 * true. The column width comes from exchangeItemWidth.
 */
@Composable
private fun exchangeUnitItem(
    balance: Int,
    unit: CoinsExchangeUnit,
    enabled: Boolean,
    openGame1: () -> Unit,
    openGame2: () -> Unit
) {
    val context = LocalContext.current
    val itemWidth = exchangeItemWidth(context)
    Surface {
        Column(
            modifier = Modifier.width(itemWidth.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "$balance",
                modifier = Modifier.clickable(onClick = openGame2)
            )
            Text(text = unit.cashValue(balance))
            Button(
                onClick = openGame1,
                enabled = enabled
            ) {
                Text(text = stringResource(R.string.text_withdraw))
            }
        }
    }
}

/*
 * Builds the main steps screen in Compose. StepsScreen hands all its callbacks to StepsDialogs.
 * StepsDialogs collects the view model's UI state, drives the activity-recognition and
 * battery-optimisation prompts from lifecycle events, and routes view-model events to the
 * dialog-opening callbacks. It then draws StepsContent inside a transparent Scaffold, and
 * StepsContent stacks the summary, games row, rewards and weekly history in one scrolling column.
 * One remembered lifecycle-event state is the shared trigger: an observer writes each event into
 * it, and several effects keyed on it rerun to forward the event, refresh steps and re-check the
 * prompts.
 */
package steps

import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.welvevan.AdManager
import battery.IgnoreBatteryOptimizationDialog
import app.notification.IgnoreBatteryOptimizationRequester
import app.remote.ConfigRepository
import com.lorbetix.step.R
import com.roudikk.guia.core.NavigationKey
import common.GamesRow
import common.StepRewardsSection
import common.VerticalSpace
import common.findActivity
import common.statusBarHeight
import history.StepsHistory
import icons.AppIcons
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import navigation.Navigator
import navigation.currentKey
import navigation.stepsKeyOf
import org.koin.compose.koinInject
import permission.ActivityRecognitionPermissionRequester
import permission.PermissionManager
import reward.FloatingReward
import reward.RewardSlot
import sensor.CounterSensor
import sensor.DetectorSensor
import stepcard.StepMilestones
import stepcard.StepsProgressCard
import widgets.ActivityRecognitionPermissionDialog
import widgets.CountBadge

@JvmField
val defaultStepsKey = stepsKeyOf(null)

/**
 * Entry composable; the view model and every callback pass unchanged, in the same order, to
 * StepsDialogs, which does all the visible work.
 */
@Composable
fun StepsScreen(
    navigator: Navigator,
    openGoalStepChangeDialog: () -> Unit,
    openSignInRewardedDialog: () -> Unit,
    openExchangeCoinsRewardedDialog: () -> Unit,
    openNewUserRewardedDialog: (Int) -> Unit,
    openNoEnoughStepsDialog: () -> Unit,
    openStageOneRewardedDialog: () -> Unit,
    openStageTwoRewardedDialog: () -> Unit,
    openGame1: () -> Unit,
    openGame2: () -> Unit,
    openGame3: () -> Unit,
    openRewardedDialog: (String, Int, Int) -> Unit,
    stepsViewModel: StepsViewModel
) {
    rememberCoroutineScope()
    koinInject<AdManager>()

    StepsDialogs(
        navigator,
        openGoalStepChangeDialog,
        openSignInRewardedDialog,
        openExchangeCoinsRewardedDialog,
        openNewUserRewardedDialog,
        openNoEnoughStepsDialog,
        openStageOneRewardedDialog,
        openStageTwoRewardedDialog,
        openGame1,
        openGame2,
        openGame3,
        openRewardedDialog,
        stepsViewModel
    )
}

/**
 * Lays out the screen body in one vertically scrolling column that fills the Box; today's count
 * and goal go to StepsHistory together with the weekly data.
 */
@Composable
fun StepsContent(
    viewModel: StepsViewModel,
    state: StepsState,
    openNewUserRewardedDialog: (Int) -> Unit,
    openGoalStepChangeDialog: () -> Unit,
    openGame1: () -> Unit,
    openGame2: () -> Unit,
    openGame3: () -> Unit,
    modifier: Modifier = Modifier
) {
    val contentShown = remember { mutableStateOf(false) }
    LaunchedEffect(contentShown.value) {
        contentShown.value = true
    }

    Box(modifier) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            StepsSummary(viewModel, state, openGoalStepChangeDialog)
            GamesRow(
                openGame1,
                openGame2,
                openGame3,
                Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            )
            VerticalSpace(12.dp)
            StepRewardsSection(state.rewards, Modifier.fillMaxWidth())
            StepsHistory(
                state.weeklySteps,
                state.todaySteps,
                state.goalSteps,
                Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
            )
        }
    }
}

/**
 * Owns the prompt logic, lifecycle tracking and event routing for the screen, then composes
 * StepsContent with the collected state.
 */
@Composable
fun StepsDialogs(
    navigator: Navigator,
    openGoalStepChangeDialog: () -> Unit,
    openSignInRewardedDialog: () -> Unit,
    openExchangeCoinsRewardedDialog: () -> Unit,
    openNewUserRewardedDialog: (Int) -> Unit,
    openNoEnoughStepsDialog: () -> Unit,
    openStageOneRewardedDialog: () -> Unit,
    openStageTwoRewardedDialog: () -> Unit,
    openGame1: () -> Unit,
    openGame2: () -> Unit,
    openGame3: () -> Unit,
    openRewardedDialog: (String, Int, Int) -> Unit,
    stepsViewModel: StepsViewModel
) {
    val context = LocalContext.current
    koinInject<PermissionManager>()
    val state = stepsViewModel.collectUiState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Latest lifecycle event; null until the observer registered below reports one, and every
    // effect keyed on it reruns on each change.
    val lifecycleEvent = remember { mutableStateOf<Lifecycle.Event?>(null) }
    // Visibility flag for the activity-recognition prompt, written by the launcher effect, the
    // initial check and both dialog buttons.
    val permissionDialogVisible = remember { mutableStateOf(false) }

    // The permission launcher is only needed when a step counter sensor is present
    val sensors = stepsViewModel.stepSensors
    // Prefers the step counter sensor and falls back to the detector; with a detector or no sensor
    // at all, no permission launcher is created.
    val stepSensor = sensors.stepCounter?.let { CounterSensor(it) }
        ?: sensors.stepDetector?.let { DetectorSensor(it) }
    val permissionLauncher = if (stepSensor is CounterSensor) {
        ActivityRecognitionPermissionRequester.rememberLauncher()
    } else {
        null
    }

    // Reruns after every lifecycle event: the flag becomes true only when a launcher exists and
    // the navigator has a current key, replacing any value set by the initial check.
    LaunchedEffect(permissionLauncher, lifecycleEvent.value) {
        permissionDialogVisible.value = permissionLauncher != null && navigator.currentKey() != null
    }

    // The prompt is composed only while the flag is set and step tracking is enabled in the UI
    // state.
    if (permissionDialogVisible.value && state.value.stepTrackingEnabled) {
        val activity = context.findActivity()
        val now = Clock.System.now()
        // Below API 29 activity recognition is not a runtime permission, so nothing counts as
        // missing; from 29 up, any result other than 0 (PERMISSION_GRANTED) does.
        val permissionMissing = Build.VERSION.SDK_INT >= 29 &&
            ContextCompat.checkSelfPermission(activity, "android.permission.ACTIVITY_RECOGNITION") != 0
        val shouldRequest = if (permissionMissing) {
            val mmkv = ActivityRecognitionPermissionRequester.mmkv
            // A request is due only once the stored interval has passed since the last recorded
            // display and fewer than five displays were counted: a count of 4 allows one more
            // prompt, 5 stops it. A missing count reads as 0.
            val latestOpen = mmkv.decodeLong("_latestOpenInstantKey")
            now >= Instant.fromEpochMilliseconds(latestOpen)
                .plus(ActivityRecognitionPermissionRequester.requestInterval) &&
                mmkv.decodeInt("ActivityRecognitionPermissionRequester_requestDialogDisplayCount", 0) < 5
        } else {
            false
        }
        if (shouldRequest) {
            // A null key, or a tag without "dialog" in any letter case, lets the prompt show.
            val key: NavigationKey? = navigator.currentKey()
            // Skip while another dialog is on top
            val dialogOnTop = key?.tag()?.contains("dialog", ignoreCase = true) == true
            if (!dialogOnTop) {
                // Remembered so the dismiss callback keeps one identity across recompositions. Either
                // answer stores this display (shown at now) for the interval and the count.
                val onDismiss = remember { { permissionDialogVisible.value = false; ActivityRecognitionPermissionRequester.dialogShown(now) } }
                ActivityRecognitionPermissionDialog(
                    onDismiss,
                    {
                        permissionDialogVisible.value = false
                        ActivityRecognitionPermissionRequester.dialogShown(now)
                        // The display is recorded before the system request starts, so the stored
                        // time and count advance whatever the user then chooses.
                        ActivityRecognitionPermissionRequester.request(context, permissionLauncher)
                    },
                    false
                )
            }
        }
    }

    // Runs once: registers the observer that feeds lifecycleEvent, then sets the initial prompt
    // flag from the view model; the first later event lets the launcher effect above replace it.
    LaunchedEffect(Unit) {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            lifecycleEvent.value = event
        })
        permissionDialogVisible.value = stepsViewModel.shouldRequestPermission(context)
    }
    // Forwards each new event to the view model; the initial null is skipped.
    LaunchedEffect(lifecycleEvent.value) {
        lifecycleEvent.value?.let { stepsViewModel.onLifecycleEvent(it) }
    }
    // Started once for the life of this composition and run with the effect's coroutine scope.
    LaunchedEffect(Unit) { DelayedStartupCheck(stepsViewModel, state)(this) }
    // Reruns after each lifecycle change and receives the event holder itself, not its current
    // value.
    LaunchedEffect(lifecycleEvent.value) { showOnResumeCheck(stepsViewModel, lifecycleEvent) }
    lifecycleEvent.value?.name
    // Refreshes steps when tracking turns on and again after every lifecycle event while it stays
    // on; turning tracking off triggers no refresh.
    LaunchedEffect(state.value.stepTrackingEnabled, lifecycleEvent.value) {
        if (state.value.stepTrackingEnabled) {
            stepsViewModel.refreshSteps()
        }
    }

    val batteryDialogVisible = remember { mutableStateOf(false) }
    val batteryRequester = koinInject<IgnoreBatteryOptimizationRequester>()
    val notificationRequester = koinInject<ConfigRepository>()
    // Only ON_RESUME triggers the config repository's resume request, which receives the battery
    // requester and the context.
    LaunchedEffect(lifecycleEvent.value) {
        if (lifecycleEvent.value == Lifecycle.Event.ON_RESUME) notificationRequester.requestOnResume(batteryRequester, context)
    }
    // Decided once at first composition: the battery prompt is considered only when there is no
    // permission launcher and the permission flag is false at that moment, so this check does not
    // stack it on the permission prompt.
    LaunchedEffect(Unit) {
        batteryDialogVisible.value = permissionLauncher == null &&
            !permissionDialogVisible.value &&
            batteryRequester.shouldRequest(context)
    }
    // Both buttons hide the dialog; only the confirm path calls the requester's request.
    if (batteryDialogVisible.value) {
        val onDismiss = remember { { batteryDialogVisible.value = false } }
        IgnoreBatteryOptimizationDialog(
            onDismiss,
            {
                batteryDialogVisible.value = false
                batteryRequester.request(context)
            },
            false
        )
    }

    // Remembered against the dialog callbacks so CollectStepsEvents keeps the same handler until
    // one of them changes; each event goes to handleStepsEvent along with every opener.
    val onEvent: suspend (StepsEvent) -> Unit = remember(
        openSignInRewardedDialog,
        openExchangeCoinsRewardedDialog,
        openNewUserRewardedDialog,
        openNoEnoughStepsDialog,
        openStageOneRewardedDialog,
        openStageTwoRewardedDialog,
        openRewardedDialog
    ) {
        { event ->
            handleStepsEvent(
                event,
                openSignInRewardedDialog,
                openExchangeCoinsRewardedDialog,
                openNewUserRewardedDialog,
                openNoEnoughStepsDialog,
                openStageOneRewardedDialog,
                openStageTwoRewardedDialog,
                openRewardedDialog
            )
        }
    }
    CollectStepsEvents(stepsViewModel, onEvent = onEvent)

    // The transparent background keeps whatever lies behind the screen visible; the Scaffold's
    // inner padding is ignored, so StepsSummary adds its own top space.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = Color.Transparent
    ) { _ ->
        StepsContent(
            stepsViewModel,
            state.value,
            {},
            openGoalStepChangeDialog,
            openGame1,
            openGame2,
            openGame3
        )
    }
}

/**
 * Header block: status-bar spacer, title row with the step balance badge, then the progress card
 * with milestones and a floating reward drawn over it.
 */
@Composable
fun StepsSummary(
    viewModel: StepsViewModel,
    state: StepsState,
    openGoalStepChangeDialog: () -> Unit,
    modifier: Modifier = Modifier
) {
    val statusBarHeight = statusBarHeight(LocalContext.current)
    Column(modifier = modifier) {
        // A spacer as tall as the status bar keeps the title below it.
        VerticalSpace(statusBarHeight)
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title and the Spacer after it both carry weight 1f, so the width left after the
            // badge is split evenly: with 300dp free, each gets 150dp.
            Text(
                text = stringResource(R.string.steps_title),
                modifier = Modifier.padding(vertical = 16.dp).weight(1f),
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.weight(1f))
            // A null balance is shown as 0; whether it animates comes from the state.
            CountBadge("steps", state.stepBalance ?: 0, AppIcons.Steps, state.showBalanceAnimation)
        }
        // The Box stacks its children, so the milestones and floating reward draw over the
        // progress card, the reward pinned to the bottom-end corner, 22dp in from the end and 70dp
        // up.
        Box {
            // The goal tap opens the goal dialog, and the card's exchange action calls
            // viewModel.exchangeSteps directly.
            StepsProgressCard(
                state.todaySteps,
                state.goalSteps,
                state.distance,
                state.calories,
                state.progress,
                state.activeTime,
                state.unit,
                openGoalStepChangeDialog,
                { viewModel.exchangeSteps() },
                Modifier.padding(top = 22.dp, bottom = 12.dp)
            )
            // A claim passes the tapped milestone item unchanged to viewModel.claimMilestone.
            StepMilestones(
                state.milestones,
                state.claimedMilestones,
                { viewModel.claimMilestone(it) },
                Modifier.fillMaxWidth()
            )
            FloatingReward(
                RewardSlot.NO_1,
                Modifier.align(Alignment.BottomEnd).padding(end = 22.dp, bottom = 70.dp)
            )
        }
    }
}

/*
 * Maps StepsViewState fields onto the names the Steps screen reads, through read-only extension
 * properties. Several of these values are fixed: tracking is always true and the balance animation
 * is always false. The rest of the file holds screen-side helpers: a sensor lookup, the permission
 * and battery checks, and the resume handler that reloads the dashboard. It also covers the resume
 * notification-permission request, and the path that turns a posted RewardedAdEvent into one of
 * the dialog-opening callbacks. The progress share divides today's steps by the goal as a float.
 * For example, 2,500 / 10,000 = 0.25. A goal of 0 gives Infinity, or NaN when steps are also 0.
 */
package steps

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import app.notification.IgnoreBatteryOptimizationRequester
import app.proxy.CoroutineHelper
import app.remote.ConfigRepository
import app.report.load.WaitForPermissionCoroutine
import common.findActivity
import com.lorbetix.step.data.pojo.DayStepsData
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import kotlinx.coroutines.flow.take
import kotlin.time.Duration

/** The Steps tab's state as the screen names it. */
typealias StepsState = StepsViewState

/** A side effect of the Steps view model that opens a dialog. */
typealias StepsEvent = RewardedAdEvent

/** Today's steps. */
val StepsViewState.todaySteps: DayStepsData get() = todayStepsData

/** The daily step goal. */
val StepsViewState.goalSteps: Int get() = stepsGoal

/** Today's distance in miles and in kilometres. */
val StepsViewState.distance: Pair<Float, Float> get() = distanceMi to distanceKm

/** Today's kcal. */
val StepsViewState.calories: Float get() = kcal

/** Today's steps as a share of the goal. */
val StepsViewState.progress: Float get() = todayStepsData.steps / stepsGoal.toFloat()

/** Today's walking time. */
val StepsViewState.activeTime: Duration get() = duration

/** The chosen measurement unit. */
val StepsViewState.unit get() = mus

/** The week's days. */
val StepsViewState.weeklySteps: List<DayStepsData> get() = daysOfWeekStepDataList

/** The task list (new-user bonus, sign-in, 1,000 and 5,000 steps). */
val StepsViewState.rewards get() = tasks

/** Steps are counted while the app runs (the step service starts with the app). */
val StepsViewState.stepTrackingEnabled: Boolean get() = true

/** The wallet's coins (null until loaded). */
val StepsViewState.stepBalance: Int? get() = walletCoins

/** The balance badge does not animate. */
val StepsViewState.showBalanceAnimation: Boolean get() = false

/** The reward bubbles' coins (null for organic users). */
val StepsViewState.milestones get() = rewardedBubbles

/** Which reward bubbles are still to be claimed. */
val StepsViewState.claimedMilestones get() = rewardBubblesShowState

/** orbit-compose collectAsState. */
@Composable
fun StepsViewModel.collectUiState(): State<StepsViewState> = collectAsState()

/** The device's step sensors. */
class StepSensors(val stepCounter: Sensor?, val stepDetector: Sensor?)

/** The device's step counter and step detector, if it has them. */
val StepsViewModel.stepSensors: StepSensors
    get() {
        // The service is looked up again on every read of the property. If the service is null,
        // both sensors are null.
        val manager = CoroutineHelper.appContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        return StepSensors(
            manager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
            manager?.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR),
        )
    }

/** From API 29 the activity-recognition permission is asked for until it is granted. */
@Suppress("UnusedReceiverParameter")
fun StepsViewModel.shouldRequestPermission(context: Context): Boolean = Build.VERSION.SDK_INT >= 29 &&
    ContextCompat.checkSelfPermission(context, "android.permission.ACTIVITY_RECOGNITION") != PackageManager.PERMISSION_GRANTED

/** Each resume reloads the tab's data ([LifecycleEventHandler]). */
fun StepsViewModel.onLifecycleEvent(event: Lifecycle.Event) {
    // Every other lifecycle event is ignored. Each resume starts a fresh load intent with the
    // application context, not the activity's.
    if (event == Lifecycle.Event.ON_RESUME) loadDashboard(CoroutineHelper.appContext)
}

/** Re-reads today's steps from the step records. */
fun StepsViewModel.refreshSteps() = collectInScope {
    // Uses the same day lookup as StepRewardCoroutine, but only the step data is replaced here.
    val today = stepsTrackRecordRepo.getDaySteps2(Analytics.now())
    // Distance, kcal and duration keep their earlier values until the next full load or sensor
    // event.
    reduce { state.copy(todayStepsData = today) }
}

/** A reward bubble's click: its rewarded ad, then the bubble goes and its rewarded dialog opens (coins, multiplier) ([showBubbleAd]). */
fun StepsViewModel.claimMilestone(index: Int) = collectInScope { showBubbleAd(this@claimMilestone, index, this) }

/** The battery dialog is offered while the app is not exempt from battery optimization. */
fun IgnoreBatteryOptimizationRequester.shouldRequest(context: Context): Boolean = !isIgnoringBatteryOptimizations(context)

/**
 * A resume's notification-permission request, once the app is left out of battery optimisation and has
 * focus ([WaitForPermissionCoroutine]): [ConfigRepository]'s rules decide (two system prompts 12 h apart,
 * then its dialog).
 */
suspend fun ConfigRepository.requestOnResume(batteryRequester: IgnoreBatteryOptimizationRequester, context: Context) {
    // Starts as false, so the request is skipped unless the wait call sets the state to true.
    val ready = mutableStateOf<Any?>(false)
    // Receives the same state object, which is how its outcome reaches the check below.
    WaitForPermissionCoroutine(batteryRequester, context, ready)
    // Only a value exactly equal to true passes. Null, false or any other object skips the
    // request, and needForce = false leaves the decision to the repository's rules.
    if (ready.value == true) requestPermission(context.findActivity(), needForce = false)
}

/** Opens the dialog that [event] names ([RewardEventDispatcher]). */
suspend fun handleStepsEvent(
    event: StepsEvent,
    openSignInRewardedDialog: () -> Unit,
    openExchangeCoinsRewardedDialog: () -> Unit,
    openNewUserRewardedDialog: (Int) -> Unit,
    openNoEnoughStepsDialog: () -> Unit,
    openStageOneRewardedDialog: () -> Unit,
    openStageTwoRewardedDialog: () -> Unit,
    openRewardedDialog: (String, Int, Int) -> Unit,
) = RewardEventDispatcher(
    openSignInRewardedDialog,
    openExchangeCoinsRewardedDialog,
    // 1: the new-user dialog opened by itself on the first visit (no reward yet); 0: after its rewarded ad
    { task -> openNewUserRewardedDialog(if (task == true) 1 else 0) },
    openNoEnoughStepsDialog,
    openStageOneRewardedDialog,
    openStageTwoRewardedDialog,
    { from, coins, times -> openRewardedDialog(from.toString(), coins ?: 0, times ?: 1) },
)(event)

/** orbit-compose collectSideEffect: hands the view model's dialog events to [onEvent]. */
@Composable
fun CollectStepsEvents(viewModel: StepsViewModel, onEvent: suspend (StepsEvent) -> Unit) =
    viewModel.collectSideEffect { if (it is RewardedAdEvent) onEvent(it) }

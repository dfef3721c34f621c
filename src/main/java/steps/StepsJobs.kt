/*
 * Provides small adapters over Flow, kotlinx-datetime and Orbit, together with the coroutines and
 * reducers that run after a rewarded ad or a sensor step. Results travel the same way each time: a
 * collector or invoke writes the outcome to walletBizKv, reduces StepsViewState, and then posts a
 * RewardedAdResult side effect that opens a dialog. The stage-one flow shares the view model's
 * currentRecord field. launchTask1 cancels and replaces that job, and RunTask1 clears it to null
 * once the ad result has arrived.
 */
package steps

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.lorbetix.step.androidplatform.caloriesBurned
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax
import kotlin.time.Duration.Companion.seconds

/** A Compose state the Steps screen's checks read and reset. */
typealias EntryValue<T> = MutableState<T>

/** Orbit IntentContext (the old SimpleContext): receiver of a reducer. */
typealias ReduceContext<S> = IntentContext<S>

/** A step the sensor reported ([app.steps.StepStateHolder]'s event). */
typealias StepReward = app.steps.LatestSensorEvent

/** Epoch milliseconds of the stored bubble reset instant (0 when the bubbles were never reset). */
fun Instant.millisUntilReset(): Long = toEpochMilliseconds()

/** The start of the instant's day in the system time zone. */
fun Instant.toDate(): Instant = toLocalDateTime(TimeZone.currentSystemDefault()).date
    .atStartOfDayIn(TimeZone.currentSystemDefault())

/** When the app was first launched (null before the first launch was recorded). */
val UserOperateDataKv.firstTimeLaunchAppInstant: Instant? get() = getFirstTimeLaunchAppInstant()

/** Flow.first(): the current window-focus value. */
suspend fun <T> Flow<T>.awaitFocus(): T = first()

/** Flow.take(count). */
fun <T> Flow<T>.toFlowObject(count: Int): Flow<T> = take(count)

/** Flow.collect(collector). */
suspend fun <T> Flow<T>.collectObject(collector: FlowCollector<T>) = collect(collector)

/** The dispatcher the step tasks' rewarded-ad waits run on. */
val ads.reward.Game2Flows.dispatcher: CoroutineDispatcher get() = Dispatchers.Default

/** The merged reducer of the bubble refresh; index 1 (the only one called): the bubbles' stored show state. */
class NewUserStateReducer(private val viewModel: StepsViewModel, @Suppress("unused") private val index: Int) :
    Reducer<StepsViewState>() {
    /**
     * Reads the show state again from storage each time it runs, so it reflects whatever
     * walletBizKv holds at reduce time.
     */
    override fun StepsViewState.reduce(): StepsViewState =
        copy(rewardBubblesShowState = viewModel.walletBizKv.getRewardBubbleShowState())
}

/** The reward bubble's rewarded-ad result: the bubble goes and its rewarded dialog opens (coins, multiplier). */
class RewardBubbleCoroutine(
    private val viewModel: StepsViewModel,
    private val index: Int,
    private val scope: ProducerScope<StepsViewState>,
) : FlowCollector<Unit> {
    /**
     * The emitted Unit carries no data; every emission acts on the bubble fixed by [index].
     */
    override suspend fun emit(value: Unit) {
        // The bubble is hidden in storage first, and the state is updated from the value that call
        // returns. This keeps storage and the screen in agreement.
        val shown = viewModel.walletBizKv.rewardBubbleGone(index)
        scope.reduce { state.copy(rewardBubblesShowState = shown) }
        // The state's bubbles are null for organic users, and in that case the coins come from
        // Remote Config directly.
        val bubbles = scope.state.rewardedBubbles ?: viewModel.remoteConfigHelper.rewardedBubbles()
        // When the bubbles have no entry for this index, the bubble stays hidden but no dialog is
        // posted.
        val (coins, multiplier) = bubbles.get(index) ?: return
        scope.postSideEffect(RewardedAdResult.PurchaseItem("bubble_ad", coins, multiplier))
    }
}

/** A step the sensor reported: today's steps are read again from the step records, with their distance and kcal ([loadDashboardData]'s sums). */
class StepRewardCoroutine(private val viewModel: StepsViewModel) : suspend (Syntax<StepsViewState, Any>) -> Unit {
    override suspend fun invoke(syntax: Syntax<StepsViewState, Any>) {
        // Always reads the record of the current day, whichever step event triggered the call.
        val today = viewModel.stepsTrackRecordRepo.getDaySteps2(Analytics.now())
        val settings = viewModel.userSettingsDataKv
        // Step length in cm times steps gives metres after dividing by 100, then km after dividing
        // by 1000. For example, 70 cm × 10,000 steps = 700,000 cm, which is 7,000 m, which is 7
        // km.
        val km = settings.stepLengthCm * today.steps / 100f / 1000f
        // Walking time is estimated at 0.6 s per step. For example, 5,000 steps → 3,000 s = 50
        // min.
        val duration = (today.steps * 0.6f).toInt().seconds
        // kcal come from that estimated duration and the stored body weight, not from the step
        // count directly.
        val kcal = caloriesBurned(duration, settings.bodyWeightKg)
        syntax.reduce {
            // Miles are derived from the same km figure, so the two distances always match.
            state.copy(todayStepsData = today, distanceKm = km, distanceMi = km.bubbleValue, kcal = kcal, duration = duration)
        }
    }
}

/** The 1,000-step task's rewarded-ad result: stage one is done today and its dialog opens. */
class RunTask1(private val viewModel: StepsViewModel, private val scope: IntentSyntax) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // take(1) ends the collection after the first finished ad, so one launch rewards only
        // once.
        Game2Flows.adFinished.take(1).collect {
            // The done stamp is written before the dialog event, stamped with the current instant.
            viewModel.walletBizKv.doneStageOneTask(Analytics.now())
            scope.postSideEffect(RewardedAdResult.StageOne)
            // Clearing the field means a later launchTask1 has no finished job to cancel.
            viewModel.currentRecord = null
        }
    }
}

/** Runs the 1,000-step task's rewarded ad in place of any running record job ([Task1Launcher]). */
fun StepsViewModel.launchTask1(scope: IntentSyntax) {
    // Cancelling the earlier job first keeps at most one stage-one ad wait alive. A second click
    // replaces the first wait instead of adding another.
    currentRecord?.cancel()
    // The job runs in viewModelScope, so it is cancelled with the view model, and its handle is
    // kept for the next launch.
    currentRecord = viewModelScope.launch { Task1Launcher(this@launchTask1, scope)(this) }
}


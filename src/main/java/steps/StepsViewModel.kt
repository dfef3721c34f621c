/*
 * Connects the Steps view model (WalletUseCase) to Orbit. collectInScope starts an intent, and
 * thin wrappers over Syntax.reduce, postSideEffect and state let the coroutine classes share one
 * call style. State changes are written as [Reducer] subclasses, whose reduce runs on the current
 * state and returns a copy. The intent bodies are small callable classes that forward to top-level
 * functions, so they can be handed to collectInScope directly. The file also holds the stage-one
 * click check and the Remote Config bubble parsing, which falls back to the class defaults.
 */
package steps

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.lorbetix.step.data.pojo.DayStepsData
import com.lorbetix.step.data.adt.MeasurementUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax
import app.report2.AdConfigRepository
import com.lorbetix.step.data.pojo.remoteconfig.RewardedBubbles
import kotlin.time.Duration

/** The app's event flows ([ads.reward.Game2Flows]). */
typealias Game2Flows = ads.reward.Game2Flows

/** The Steps tab's view model (built by app/di/FactoryDefinitions walletUseCaseFactory). */
typealias StepsViewModel = WalletUseCase

/** The Steps tab's view model, as the intent coroutines name it. */
typealias ViewModelLike = WalletUseCase

/** Orbit Syntax of the Steps tab (the intent block's receiver); the type argument is what it emits. */
typealias ProducerScope<T> = Syntax<StepsViewState, Any>

/** Orbit Syntax of the Steps tab. */
typealias IntentSyntax = Syntax<StepsViewState, Any>

/** A state the Steps tab's syntax reduces to. */
typealias StateHandler<T> = StepsViewState

/** ContainerHost.intent on the Steps view model. */
fun StepsViewModel.collectInScope(transformer: suspend Syntax<StepsViewState, Any>.() -> Unit): Job =
    intent(transformer = transformer)

/** Syntax.reduce. */
suspend fun Syntax<StepsViewState, Any>.updateState(reducer: IntentContext<StepsViewState>.() -> StepsViewState) =
    reduce(reducer)

/** Syntax.reduce. */
suspend fun Syntax<StepsViewState, Any>.emit(reducer: IntentContext<StepsViewState>.() -> StepsViewState) =
    reduce(reducer)

/** Syntax.postSideEffect. */
suspend fun Syntax<StepsViewState, Any>.send(sideEffect: Any) = postSideEffect(sideEffect)

/** Syntax.state. */
fun Syntax<StepsViewState, Any>.state(): StepsViewState = state

/** Syntax.state, seen without type arguments. */
fun Syntax<*, *>.getState(): Any = state

/** Kilometres to miles. */
val Float.bubbleValue: Float get() = u11af.u31af.ദ(this)

/** The local date of an instant in the system time zone. */
fun Instant.toDay() = toLocalDateTime(TimeZone.currentSystemDefault()).date

/** MutableStateFlow.value = [active]. */
fun MutableStateFlow<Boolean>.postActive(active: Boolean) {
    value = active
}

/** Time functions of kotlinx-datetime and the event log, as the steps coroutines call them. */
object Analytics {
    /** Clock.System.now. */
    fun now(): Instant = clock.Analytics.now()

    /** The instant itself (already an Instant). */
    fun toInstant(instant: Instant): Instant = instant

    /** The app's event log. */
    fun logEvent(name: String) = app.analytics.Analytics.logEvent(name)
}

/** A reducer written as `StepsViewState.reduce()`. */
abstract class Reducer<S : Any> : (IntentContext<S>) -> S {
    /**
     * Runs with the current state as receiver and must return the new state. Returning this
     * unchanged leaves the state as it was.
     */
    abstract fun S.reduce(): S

    /**
     * A function type with a receiver and one without are interchangeable in Kotlin. That lets a
     * Reducer instance be passed straight to Syntax.reduce.
     */
    override fun invoke(context: IntentContext<S>): S = context.state.reduce()
}

/** Stamps a stage task: the same reducer as [RewardedCoinsReducer] (index 0 stage one, else stage two). */
typealias StageTaskReducer = RewardedCoinsReducer

/** The base dashboard data: steps, distance, kcal, duration, goal, the week's days, coins and the new-user flags. */
class UpdateCoinStateReducer(
    private val viewModel: StepsViewModel,
    private val km: Float,
    private val miles: Float,
    private val burned: Float,
    private val isOrganic: Boolean,
    private val unit: MeasurementUnit,
    private val goal: Int,
    private val walked: Duration,
    private val today: DayStepsData,
    private val week: List<DayStepsData>,
) : Reducer<StepsViewState>() {
    /**
     * Coin balance and the new-user flags are read from storage at reduce time, not when the
     * reducer is built.
     */
    override fun StepsViewState.reduce(): StepsViewState = copy(
        walletCoins = viewModel.walletBizKv.getCoinBalance(),
        // the state has an extension property of that name too
        mus = this@UpdateCoinStateReducer.unit,
        stepsGoal = goal,
        distanceMi = miles,
        distanceKm = km,
        kcal = burned,
        duration = walked,
        todayStepsData = today,
        daysOfWeekStepDataList = week,
        isNewUser = viewModel.walletBizKv.isNewUser(),
        isNewUserDialogHasShow = viewModel.walletBizKv.isNewUserDialogHasShow,
        newUserRewardCoins = viewModel.remoteConfigHelper.dailyTask()?.new_user_rewarded_coins ?: 0,
        // bubbles are for non-organic users only
        rewardedBubbles = if (isOrganic) null else viewModel.remoteConfigHelper.rewardedBubbles(),
    )
}

/** Today's sign-in flag and the sign-in reward. */
class SignedIn(private val viewModel: StepsViewModel, private val isSigned: Boolean) : Reducer<StepsViewState>() {
    /**
     * The sign-in reward falls back to 0 coins when no daily task is configured.
     */
    override fun StepsViewState.reduce(): StepsViewState = copy(
        isSignIn = isSigned,
        signInRewardCoins = viewModel.remoteConfigHelper.dailyTask()?.sign_in_rewarded_coins ?: 0,
    )
}

/** The Tenjin attribution: only non-organic (paid) users may withdraw cash. */
class Game2Action(private val attribution: com.lorbetix.step.androidplatform.biz.TenjinAttribution) :
    Reducer<StepsViewState>() {
    /**
     * An organic attribution gives withdrawEnable = false, and any other attribution gives true.
     */
    override fun StepsViewState.reduce(): StepsViewState = copy(withdrawEnable = !attribution.isOrganic)
}

/** Loads the Steps tab's data ([loadDashboardData]); the intent the tab runs on each resume. */
class LoadDashboardData(private val context: Context, private val viewModel: StepsViewModel) :
    suspend (Syntax<StepsViewState, Any>) -> Unit {
    /**
     * A suspend function type taking Syntax can be passed wherever collectInScope expects a Syntax
     * receiver lambda.
     */
    override suspend fun invoke(syntax: Syntax<StepsViewState, Any>) = loadDashboardData(context, viewModel, syntax)
}

/** Shows the new-user dialog at once (true) or after the new-user rewarded ad (false). */
class ShowBonusDialogJob(private val showDialog: Boolean, private val viewModel: StepsViewModel) :
    suspend (Syntax<StepsViewState, Any>) -> Unit {
    /**
     * showDialog is passed through as is: true opens the dialog at once, and false waits for the
     * ad.
     */
    override suspend fun invoke(syntax: Syntax<StepsViewState, Any>) = showBonusDialogJob(showDialog, viewModel, syntax)
}

/** [newUserCoroutine] under the name the bonus job calls. */
suspend fun NewUserCoroutine(viewModel: StepsViewModel, syntax: Syntax<StepsViewState, Any>) =
    newUserCoroutine(viewModel, syntax)

/** [task2Runner] under the name the step-bonus click calls. */
suspend fun Task2Runner(viewModel: StepsViewModel, syntax: Syntax<StepsViewState, Any>) = task2Runner(viewModel, syntax)

/** Collects the exchange's rewarded-ad result: opens the exchange dialog ([resetJobCoroutine]). */
class ClearJobCoroutine(
    private val viewModel: StepsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val syntax: Syntax<StepsViewState, Any>,
) : kotlinx.coroutines.flow.FlowCollector<Unit> {
    // The emitted Unit is ignored; every emission opens the exchange dialog once more.
    override suspend fun emit(value: Unit) = resetJobCoroutine(syntax, viewModel)
}

/** Collects the new-user rewarded-ad result: opens the new-user dialog with its reward ([cancelStepJob]). */
class CancelStepJob(
    private val viewModel: StepsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val syntax: Syntax<StepsViewState, Any>,
) : kotlinx.coroutines.flow.FlowCollector<Unit> {
    /**
     * Each emission runs cancelStepJob again; the value carries nothing.
     */
    override suspend fun emit(value: Unit) = cancelStepJob(viewModel, syntax)
}

/** Collects the stage-two rewarded-ad result: marks stage two done today and opens its dialog ([stopJobCoroutine]). */
class StopJobCoroutine(
    private val viewModel: StepsViewModel,
    private val scope: Syntax<*, *>,
) : suspend (Unit) -> Unit {
    /**
     * Generic type arguments are erased, so this cast is not checked at runtime. It holds only
     * when the scope really is the Steps tab's syntax.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Unit) {
        // Stage two is stamped done with the current instant before its dialog is posted.
        viewModel.walletBizKv.doneStageTwoTask(Analytics.now())
        stopJobCoroutine(scope as Syntax<StepsViewState, Any>, viewModel)
    }
}

/** The 1,000-step task: needs 1,000 steps today, then the rewarded ad, then stage one is done and its dialog opens. */
internal suspend fun stageOneClickHandler(viewModel: StepsViewModel, scope: Syntax<StepsViewState, Any>) {
    // The click is logged every time, before the threshold check and whether or not it passes.
    Analytics.logEvent("click_step_bonus1")
    // The threshold is inclusive: exactly 1,000 steps starts the ad, and 999 posts NoEnoughSteps.
    if (scope.state().todayStepsData.steps >= 1000) {
        // launchTask1 cancels any earlier stage-one wait before starting this one.
        viewModel.launchTask1(scope)
    } else {
        scope.send(Game2Result.NoBonus)
    }
}

/** Remote Config rewarded_bubbles (the four reward bubbles' coins). */
fun app.remote.DataRepository.rewardedBubbles(): RewardedBubbles = try {
    // A value that fails to decode, or any exception while reading it, returns the default
    // RewardedBubbles instead of failing the caller.
    json.JsonParser.instance.decodeFromString(
        RewardedBubbles.serializer(),
        remoteConfig.getValue("rewarded_bubbles").asString(),
    )
} catch (e: Exception) {
    // no config: the class defaults (the same as RewardedBubblesKt's json)
    RewardedBubbles()
}

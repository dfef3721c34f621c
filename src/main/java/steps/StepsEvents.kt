/*
 * Defines the dialog events the Steps view model posts as side effects: objects and data classes
 * under [RewardedAdEvent]. It also defines older names that point at those same instances. The
 * StepsViewModel extensions each start one Orbit intent through collectInScope and hand it a
 * coroutine from the other files. Several aliases share one instance: Game2Result.NoBonus and
 * BalanceInsufficient are both RewardedAdResult.NoEnoughSteps, so a handler cannot tell which
 * click produced them. StepError is a fresh NewUserRewardTask(false) that equals any other
 * instance with false, because it is a data class. Two small classes adapt the view model to
 * sensor events and to task-row clicks.
 */
package steps

import android.content.Context
import app.steps.StepStateHolder

/** The Steps view model's side effects: each opens one dialog ([RewardEventDispatcher]). */
interface RewardedAdEvent

/** Opens the daily sign-in dialog. */
object AdShowState {
    /**
     * Nested so the event is named AdShowState.ShowSignInDialog. The
     * StepsViewState.Companion.AdShowState property returns this same singleton, and openSignIn
     * posts it directly.
     */
    object ShowSignInDialog : RewardedAdEvent
}

/** The dialogs the Steps tab opens. */
object RewardedAdResult {
    /** The exchange's rewarded ad was watched: the exchange dialog. */
    object ExchangeGold : RewardedAdEvent

    /** Too few steps for an exchange or a step task. */
    object NoEnoughSteps : RewardedAdEvent

    /** The 1,000-step task's rewarded ad was watched. */
    object StageOne : RewardedAdEvent

    /** The 5,000-step task's rewarded ad was watched. */
    object StageTwo : RewardedAdEvent

    /** The new-user dialog; [task] is true when it opens by itself on a new user's first visit (no reward yet). */
    data class NewUserRewardTask(val task: Boolean) : RewardedAdEvent

    /** A reward bubble's rewarded dialog: from, coins, times. */
    data class PurchaseItem(val reward: String, val firstAmount: Int, val secondAmount: Int) : RewardedAdEvent
}

/** A click result of the Steps tab that opens a dialog. */
interface Game2ClickResult : RewardedAdEvent

/** The new-user dialog event ([RewardedAdResult.NewUserRewardTask]). */
fun StepsViewState.Companion.Game2Result(task: Boolean) = RewardedAdResult.NewUserRewardTask(task)

/** The sign-in dialog event. */
val StepsViewState.Companion.AdShowState: RewardedAdEvent get() = steps.AdShowState.ShowSignInDialog

/** Results of the step-bonus click. */
object Game2Result {
    /** Fewer than 5,000 steps today. */
    val NoBonus: RewardedAdEvent = RewardedAdResult.NoEnoughSteps
}

/** The exchange's result: the exchange dialog. */
val ExchangeSuccessful: RewardedAdEvent = RewardedAdResult.ExchangeGold

/** Too few steps to exchange. */
val BalanceInsufficient: RewardedAdEvent = RewardedAdResult.NoEnoughSteps

/** The 5,000-step task's result: its dialog. */
val BalanceUpdated: RewardedAdEvent = RewardedAdResult.StageTwo

/** The new-user task's result: the new-user dialog with its reward. */
val StepError: RewardedAdEvent = RewardedAdResult.NewUserRewardTask(false)

/** Uploads nothing: reads the stored Tenjin attribution into the state ([TenjinAttributionUploader]). */
fun StepsViewModel.uploadAttribution() = collectInScope { TenjinAttributionUploader(this@uploadAttribution)(this) }

/** Today's sign-in flag ([SignInStateUpdater]). */
fun StepsViewModel.signInFlow() = collectInScope { SignInStateUpdater(this@signInFlow)(this) }

/** Stage one's done flag and reward ([stageOneTaskCoroutine]). */
fun StepsViewModel.s1Flow() = collectInScope { stageOneTaskCoroutine(this@s1Flow) }

/** Stage two's done flag and reward ([stageTwoTaskCoroutine]). */
fun StepsViewModel.s2Flow() = collectInScope { stageTwoTaskCoroutine(this@s2Flow) }

/** The task list ([buildTaskList]). */
fun StepsViewModel.updateTaskDataFlow(context: Context) = collectInScope { buildTaskList(context, this@updateTaskDataFlow) }

/** The reward bubbles: reset when never reset or the refresh interval has passed, else as stored ([refreshRewardBubbles]). */
fun StepsViewModel.rewardBubbleFlow() = collectInScope { refreshRewardBubbles(this@rewardBubbleFlow) }

/** Loads the tab's data ([LoadDashboardData]). */
fun StepsViewModel.loadDashboard(context: Context) = collectInScope(LoadDashboardData(context, this))

/** The "exchange coins" button ([exchangeStepsCoroutine]). */
fun StepsViewModel.exchangeSteps() = collectInScope { exchangeStepsCoroutine(this@exchangeSteps) }

/** The 1,000-step task ([stageOneClickHandler]). */
fun StepsViewModel.claimStageOne() = collectInScope { stageOneClickHandler(this@claimStageOne, this) }

/** The 5,000-step bonus ([stepBonusClickHandler]). */
fun StepsViewModel.claimStepBonus() = collectInScope { stepBonusClickHandler(this@claimStepBonus, this) }

/** The new-user bonus task: its rewarded ad, then its dialog ([ShowBonusDialogJob]). */
fun StepsViewModel.claimNewUserBonus() = collectInScope(ShowBonusDialogJob(false, this))

/** The sign-in task: the sign-in dialog. */
fun StepsViewModel.openSignIn() = collectInScope { postSideEffect(AdShowState.ShowSignInDialog) }

/** Each step the sensor reports refreshes today's steps from the step records. */
class EventValueCollector(private val viewModel: StepsViewModel) : suspend (Any?) -> Unit {
    /**
     * A non-null event that is not a StepReward reaches StepRewardTrigger as null, because the
     * safe cast turns a wrong type into null.
     */
    override suspend fun invoke(event: Any?) = StepRewardTrigger(viewModel)(event as? StepReward)
}

/** The task rows' clicks: 1 sign-in, 2 the 1,000-step task, 3 the 5,000-step task. */
class ViewModelVoidAction(private val viewModel: StepsViewModel, private val step: Int) : () -> Unit {
    /**
     * Each call starts a new intent and returns at once without waiting for it.
     */
    override fun invoke() {
        // Any value other than 1 or 2 lands in the step bonus, including 0 and values above 3.
        when (step) {
            1 -> viewModel.openSignIn()
            // Stage one checks the 1,000-step threshold inside its own handler, not here.
            2 -> viewModel.claimStageOne()
            else -> viewModel.claimStepBonus()
        }
    }
}

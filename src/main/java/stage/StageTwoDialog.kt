/*
 * Builds the step-task and reward dialogs. One is a plain not-enough-steps message. The rest use
 * RewardDialog, which hands RewardCardContent the coin icon, the title, the joined text lines, an
 * OK label and the dialog ad placement. Each public reward dialog gets its Koin view model,
 * listens to its side effects for the one that means close, and passes an OK action that starts
 * the closing flow. So the view model's effect, not the button, ends up calling onDismiss.
 */
package stage

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ads.AdPlacement
import app.coins.ui.RewardCardContent
import app.exchange.DismissDialog
import app.exchange.ExitDialogTrigger
import app.exchange.InviteViewModel
import app.newuser.CheckInViewModel
import app.newuser.ConditionalInvokeAction
import app.newuser.NewUserExitAction
import app.remote.DataRepository
import com.lorbetix.step.R
import exitdialog.DismissEffect
import exitdialog.NotificationViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.compose.collectSideEffect
import screens.MessageDialog

/** "Not enough steps" (too few steps to exchange or for a step task); OK calls [onDismiss]. */
@Composable
fun NoEnoughStepsDialog(onDismiss: () -> Unit) = MessageDialog(
    stringResource(R.string.no_enough_steps_title),
    stringResource(R.string.no_enough_steps_tips),
    onDismiss,
)

/**
 * A reward dialog drawn by the reward card ([RewardCardContent]): the coin and [title] on its badge, the [lines]
 * and OK in the card, the corner's close doing as OK ([onOk]), and the dialog MREC under it, its
 * impressions counted under [tag] (the dialog's exit-ad page name).
 */
@Composable
private fun RewardDialog(title: String, onOk: () -> Unit, tag: String, vararg lines: String) {
    // Read here because stringResource needs composition, while okText runs later on a Composer
    // that RewardCardContent supplies.
    val ok = stringResource(R.string.text_ok)
    // The OK label is written as a plain function of a Composer and changed flags. The flags are
    // ignored, and the text is composed through composeIn.
    val okText: (androidx.compose.runtime.Composer, Int) -> Unit = { composer, _ ->
        runtime.composeIn(composer) { Text(ok, Modifier.padding(12.dp)) }
    }
    val coin = painterResource(R.drawable.ic_coin)
    // The lines are joined with newlines into one text block. RewardCardContent returns a
    // function, which is invoked here with the current composer and zero changed flags.
    RewardCardContent(AdPlacement.Dialog, onOk, coin, title, okText, lines.joinToString("\n"), null, onOk, true, tag)(currentComposer, 0)
}

/** The step exchange's reward: the steps were exchanged for coins. */
@Composable
fun ExchangeCoinsDialog(onDismiss: () -> Unit) {
    // OK plays the exit ad; its end credits the exchanged coins and closes the dialog (InviteViewModel)
    val viewModel = koinViewModel<InviteViewModel>()
    // Only DismissDialog closes the dialog; other side effects of this view model are ignored
    // here.
    viewModel.collectSideEffect { if (it == DismissDialog) onDismiss() }
    // OK goes to ExitDialogTrigger, built over a Koin-injected dependency, rather than to
    // InviteViewModel. Closing still waits for that view model's DismissDialog.
    RewardDialog(
        stringResource(R.string.title_exchange_coins),
        ExitDialogTrigger(koinInject()),
        "exchange",
        stringResource(R.string.text_congratulations),
    )
}

/** The 1,000-step task's reward. */
@Composable
fun StageOneDialog(onDismiss: () -> Unit) {
    // OK plays the exit ad; its end credits the task's coins and closes the dialog (NotificationViewModel)
    val viewModel = koinViewModel<NotificationViewModel>()
    // Only DismissEffect closes the dialog. StageTwoDialog repeats this pattern with its own view
    // model and the task2 tag.
    viewModel.collectSideEffect { if (it == DismissEffect) onDismiss() }
    RewardDialog(
        stringResource(R.string.text_reward_),
        viewModel::onClose,
        "task1",
        stringResource(R.string.text_congratulations),
        stringResource(R.string.text_1000_steps),
    )
}

/** The 5,000-step task's reward. */
@Composable
fun StageTwoDialog(onDismiss: () -> Unit) {
    // OK plays the exit ad; its end credits the task's coins and closes the dialog (app.reward.ProfileViewModel)
    val viewModel = koinViewModel<app.reward.ProfileViewModel>()
    // Same close rule as StageOneDialog, but driven by app.reward.ProfileViewModel's
    // DismissEffect.
    viewModel.collectSideEffect { if (it == DismissEffect) onDismiss() }
    RewardDialog(
        stringResource(R.string.text_reward_),
        viewModel::onClose,
        "task2",
        stringResource(R.string.text_congratulations),
        stringResource(R.string.text_5000_steps),
    )
}

/** The new-user reward; [firstVisit] when it opens by itself on a new user's first visit. */
@Composable
fun NewUserDialog(firstVisit: Boolean, onDismiss: () -> Unit) {
    // CheckInViewModel closes the dialog once the reward is credited or the exit ad is over
    val viewModel = koinViewModel<CheckInViewModel> { parametersOf(firstVisit) }
    // Every side effect is handed to ConditionalInvokeAction built around onDismiss, which decides
    // whether the dialog closes.
    viewModel.collectSideEffect { ConditionalInvokeAction(onDismiss)(it) }
    // firstVisit sets both the view model parameter and the body text. cachedDailyTask is read on
    // each composition and passed, along with onDismiss, to NewUserExitAction.
    RewardDialog(
        stringResource(R.string.new_user_rewarded_title),
        NewUserExitAction(firstVisit, onDismiss, koinInject(), koinInject<DataRepository>().cachedDailyTask(), koinInject()),
        "newuser",
        stringResource(if (firstVisit) R.string.rewarded_ad_tips_content_1 else R.string.text_congratulations),
    )
}

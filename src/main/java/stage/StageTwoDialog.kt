package stage

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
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

/** The step exchange's reward: the steps were exchanged for coins. */
@Composable
fun ExchangeCoinsDialog(onDismiss: () -> Unit) {
    // OK plays the exit ad; its end credits the exchanged coins and closes the dialog (InviteViewModel)
    val viewModel = koinViewModel<InviteViewModel>()
    viewModel.collectSideEffect { if (it == DismissDialog) onDismiss() }
    MessageDialog(
        stringResource(R.string.title_exchange_coins),
        stringResource(R.string.text_congratulations),
        ExitDialogTrigger(koinInject()),
    )
}

/** The 1,000-step task's reward. */
@Composable
fun StageOneDialog(onDismiss: () -> Unit) {
    // OK plays the exit ad; its end credits the task's coins and closes the dialog (NotificationViewModel)
    val viewModel = koinViewModel<NotificationViewModel>()
    viewModel.collectSideEffect { if (it == DismissEffect) onDismiss() }
    MessageDialog(
        stringResource(R.string.text_reward_),
        stringResource(R.string.text_congratulations),
        viewModel::onClose,
        stringResource(R.string.text_1000_steps),
    )
}

/** The 5,000-step task's reward. */
@Composable
fun StageTwoDialog(onDismiss: () -> Unit) {
    // OK plays the exit ad; its end credits the task's coins and closes the dialog (app.reward.ProfileViewModel)
    val viewModel = koinViewModel<app.reward.ProfileViewModel>()
    viewModel.collectSideEffect { if (it == DismissEffect) onDismiss() }
    MessageDialog(
        stringResource(R.string.text_reward_),
        stringResource(R.string.text_congratulations),
        viewModel::onClose,
        stringResource(R.string.text_5000_steps),
    )
}

/** The new-user reward; [firstVisit] when it opens by itself on a new user's first visit. */
@Composable
fun NewUserDialog(firstVisit: Boolean, onDismiss: () -> Unit) {
    // CheckInViewModel closes the dialog once the reward is credited or the exit ad is over
    val viewModel = koinViewModel<CheckInViewModel> { parametersOf(firstVisit) }
    viewModel.collectSideEffect { ConditionalInvokeAction(onDismiss)(it) }
    MessageDialog(
        stringResource(R.string.new_user_rewarded_title),
        stringResource(if (firstVisit) R.string.rewarded_ad_tips_content_1 else R.string.text_congratulations),
        NewUserExitAction(firstVisit, onDismiss, koinInject(), koinInject<DataRepository>().cachedDailyTask(), koinInject()),
    )
}

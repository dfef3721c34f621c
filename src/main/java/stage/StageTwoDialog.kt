package stage

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorbetix.step.R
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
fun ExchangeCoinsDialog(onDismiss: () -> Unit) = MessageDialog(
    stringResource(R.string.title_exchange_coins),
    stringResource(R.string.text_congratulations),
    onDismiss,
)

/** The 1,000-step task's reward. */
@Composable
fun StageOneDialog(onDismiss: () -> Unit) = MessageDialog(
    stringResource(R.string.text_reward_),
    stringResource(R.string.text_congratulations),
    onDismiss,
    stringResource(R.string.text_1000_steps),
)

/** The 5,000-step task's reward. */
@Composable
fun StageTwoDialog(onDismiss: () -> Unit) = MessageDialog(
    stringResource(R.string.text_reward_),
    stringResource(R.string.text_congratulations),
    onDismiss,
    stringResource(R.string.text_5000_steps),
)

/** The new-user reward; [firstVisit] when it opens by itself on a new user's first visit. */
@Composable
fun NewUserDialog(firstVisit: Boolean, onDismiss: () -> Unit) = MessageDialog(
    stringResource(R.string.new_user_rewarded_title),
    stringResource(if (firstVisit) R.string.rewarded_ad_tips_content_1 else R.string.text_congratulations),
    onDismiss,
)

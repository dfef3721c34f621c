/*
 * Shows today's sign-in bonus with a button that starts the rewarded ad and an OK button that asks
 * the view model to close. The view model pays the reward and posts DismissDialog, which the
 * dialog turns into onClose. Whether today is already signed comes from the wallet store's week
 * record; if it is, the ad button is disabled.
 */
package prompts

import ads.reward.PreferencesStore
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics.Analytics
import app.checkin.DismissDialog
import app.checkin.TaskListViewModel
import app.checkin.today
import com.lorbetix.step.R
import com.lorbetix.step.data.kvstore.WalletBizKv
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.GlobalContext

/**
 * The daily sign-in (check-in) dialog: today's bonus, paid after a rewarded ad ("checkinbonus") by
 * [TaskListViewModel]. A day already signed in offers no second sign-in. [onClose] runs when the
 * view model dismisses the dialog (after the reward, or on close).
 */
@Composable
fun SignInDialog(
    onClose: () -> Unit,
    viewModel: TaskListViewModel = koinViewModel(),
    walletBizKv: WalletBizKv = remember { GlobalContext.get().get() },
    rewardedAdHelper: PreferencesStore = remember { GlobalContext.get().get() },
) {
    LaunchedEffect(viewModel) {
        // Other side effects are ignored. The collector restarts only when the view model instance
        // changes.
        viewModel.container.sideEffectFlow.collect { if (it == DismissDialog) onClose() }
    }
    // Taken once while the dialog stays composed, so the signed check reads only this day's field.
    val day = remember { today() }
    val signedToday = remember(day) { walletBizKv.getSignIn(day).isSigned(day) }
    val task = viewModel.dailyTask
    // With no task yet the dialog shows +0; for example, 50 coins with multiplier 2 shows +100.
    val coins = (task?.sign_in_rewarded_coins ?: 0) * (task?.sign_in_rewarded_multiplier ?: 1)
    Surface {
        Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.check_in_text_check_in_bonus))
            Text("+$coins")
            Text(stringResource(R.string.rewarded_ad_tips_content_1))
            Button(
                onClick = {
                    Analytics.logEvent("click_checkin_bonus")
                    rewardedAdHelper.showAd("checkinbonus")
                },
                enabled = !signedToday,
            ) {
                Text(stringResource(R.string.text_sign_in))
            }
            // This only asks the view model to close; onClose runs when its DismissDialog arrives.
            TextButton(onClick = { viewModel.onClose() }) {
                Text(stringResource(R.string.text_ok))
            }
        }
    }
}

/** Whether [day] is signed in this week's record. */
private fun com.lorbetix.step.data.pojo.wallet.SignIn.isSigned(day: java.time.DayOfWeek): Boolean = when (day) {
    // The week's record holds one boolean per weekday. The when covers every DayOfWeek, so it
    // needs no else.
    java.time.DayOfWeek.SUNDAY -> sun
    java.time.DayOfWeek.MONDAY -> mon
    java.time.DayOfWeek.TUESDAY -> tue
    java.time.DayOfWeek.WEDNESDAY -> wed
    java.time.DayOfWeek.THURSDAY -> thu
    java.time.DayOfWeek.FRIDAY -> fri
    java.time.DayOfWeek.SATURDAY -> sat
}

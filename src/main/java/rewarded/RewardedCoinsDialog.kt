/*
 * Lays out the rewarded-coins offer and its outcome from two flows. The view model's rewardedCoins
 * is null until payment and picks between offer and congratulations. The ad store's loadingFlow
 * replaces Confirm and the close button with a progress bar while an ad loads. Confirm arms the
 * view model before it shows the ad, and the close button tells the view model before onDismiss
 * runs. The default view model key holds a random UUID saved across recreation, so each dialog
 * instance gets its own view model.
 */
package rewarded

import ads.reward.PreferencesStore
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.coins.CongratulationsContent
import com.lorbetix.step.R
import com.lorbetix.step.RewardedDialogNode
import com.lorbetix.step.RewardedLoadingDialogNode
import com.roudikk.guia.extensions.LocalNavigator
import com.roudikk.guia.extensions.push
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import java.util.UUID

/**
 * The rewarded-coins dialog: the coins on offer and the rewarded-ad tips; Confirm shows the rewarded
 * ad ([RewardedDialogNode.RewardedDialogArgs.from] is its placement), with the loading dialog over
 * this one while no ad is ready. Once the ad paid, the congratulations and the coins paid replace
 * the offer; OK then closes the dialog through [onDismiss]. Each dialog has its own view model.
 */
@Composable
fun RewardedCoinsDialog(
    rewardedDialogArgs: RewardedDialogNode.RewardedDialogArgs,
    onDismiss: () -> Unit,
    viewModel: RewardedViewModel = koinViewModel(
        key = rememberSaveable { "rewarded:" + UUID.randomUUID() },
        parameters = { parametersOf(rewardedDialogArgs) },
    ),
    rewardedAdHelper: PreferencesStore = remember { GlobalContext.get().get() },
) {
    val navigator = LocalNavigator.current
    val rewardedCoins by viewModel.rewardedCoins.collectAsState()
    val loading by rewardedAdHelper.loadingFlow.collectAsState()
    Surface {
        Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // Copied to a local so the null check smart-casts; the delegated property can't be
            // smart-cast.
            val paid = rewardedCoins
            if (paid != null) {
                CongratulationsContent(Modifier.size(300.dp, 360.dp))
                Text("+$paid", fontSize = 28.sp)
                Spacer(Modifier.height(16.dp))
                Button(onClick = onDismiss) { Text(stringResource(R.string.text_ok)) }
            } else {
                Text(stringResource(R.string.text_reward_), fontSize = 20.sp)
                // The offer shows the product, e.g. coins 50 and times 3 show +150, the same sum
                // RewardedViewModel pays.
                Text("+${rewardedDialogArgs.coins * rewardedDialogArgs.times}", fontSize = 28.sp)
                Spacer(Modifier.height(16.dp))
                Text(stringResource(R.string.rewarded_ad_tips_content_1), fontSize = 17.sp)
                Spacer(Modifier.height(16.dp))
                // While an ad loads, the progress bar takes Confirm's place and the ✕ button below
                // is hidden, so the offer can't be left mid-load.
                if (loading) {
                    LinearProgressIndicator(Modifier.size(300.dp, 14.dp))
                } else {
                    // onWatchAd runs first so the view model's request flag is already set
                    // whenever the reward arrives. Readiness is read before showAd. When no ad is
                    // ready, or there is no ad at all, the loading dialog is pushed over this one,
                    // and with no navigator nothing is pushed.
                    Button(onClick = {
                        viewModel.onWatchAd()
                        val ready = rewardedAdHelper.rewardedAd?.isReady == true
                        rewardedAdHelper.showAd(rewardedDialogArgs.from)
                        // no ad yet: the loader waits for it over this dialog
                        if (!ready) navigator?.push(RewardedLoadingDialogNode(false))
                    }) {
                        Text(stringResource(R.string.text_confirm))
                    }
                }
                Spacer(Modifier.height(16.dp))
                Text(stringResource(R.string.rewarded_ad_tips_content_2), fontSize = 16.sp)
                if (!loading) {
                    // onClose clears the request flag and launches the exit interstitial before
                    // the dialog is dismissed.
                    TextButton(onClick = {
                        viewModel.onClose()
                        onDismiss()
                    }) { Text("✕") }
                }
            }
        }
    }
}

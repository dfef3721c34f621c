/*
 * Shows the prize of a finished play in a white rounded card: the coins, a multiply button that
 * asks the injected store for a rewarded ad under the placement "<kind>_multiply", and an OK
 * button that goes through ExitDialogOnClose with the play's view model. The card gets its view
 * model from Koin with the play's args as parameters, and it hides itself only when RewardClaimed
 * reaches the lambda given below.
 */
package rewarded

import ads.reward.PreferencesStore
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.reward.ui.ExitDialogOnClose
import app.reward.ui.GameRewardViewModel
import app.reward.ui.RewardClaimed
import com.lorbetix.step.GameRewardedArgs
import com.lorbetix.step.R
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * The prize of a finished play: "×times" shows a rewarded ad and pays coins × times when it
 * rewards; the other button shows the exit interstitial and pays the coins once.
 */
@Composable
fun GameRewardedDialog(args: GameRewardedArgs, hideGameRewardedDialogLambda: () -> Unit) {
    // The parameters block is remembered per args, so recompositions with equal args hand Koin the
    // same parametersOf(args) block.
    val viewModel = koinViewModel<GameRewardViewModel>(parameters = remember(args) { { parametersOf(args) } })
    val rewardedAdHelper = koinInject<PreferencesStore>()
    // The lambda given here hides the dialog only when it is passed RewardClaimed; every other
    // value is ignored.
    app.jvm.u4ab.ⴞ(viewModel, null) { if (it is RewardClaimed) hideGameRewardedDialogLambda() }
    Column(
        Modifier.background(Color.White, RoundedCornerShape(16.dp)).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.text_reward_))
        Text("+${args.coins}", Modifier.padding(vertical = 12.dp))
        // The click only asks for the ad; nothing on this screen pays coins or hides the dialog
        // itself.
        Button(onClick = { rewardedAdHelper.showAd("${args.gameADT.kind}_multiply") }) {
            Text("×${args.times}")
        }
        TextButton(onClick = { ExitDialogOnClose(viewModel).invoke() }) { Text(stringResource(R.string.text_ok)) }
    }
}

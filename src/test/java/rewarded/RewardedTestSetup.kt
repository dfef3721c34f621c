/*
 * Opens a rewarded offer through the shared navigation event stream, then waits until its total
 * shows.
 */
package rewarded

import androidx.compose.ui.test.junit4.ComposeTestRule
import app.dialogs.NavNodeWrapper
import app.dialogs.NavigationHost
import com.lorbetix.step.RewardedDialogNode
import com.lorbetix.step.waitForText
import kotlinx.coroutines.runBlocking

/** A bubble's offer of [coins] × [times], sent to the navigator on screen as Home's rewarded opener sends it. */
fun ComposeTestRule.openOffer(coins: Int, times: Int) {
    // emitEvent suspends, so it runs blocking.
    runBlocking { NavigationHost.emitEvent(NavNodeWrapper(RewardedDialogNode(RewardedDialogNode.RewardedDialogArgs("bubble", coins, times)))) }
    // For 100 and 3, this waits for "+300".
    waitForText("+${coins * times}")
}

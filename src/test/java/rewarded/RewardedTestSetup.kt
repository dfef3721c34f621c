package rewarded

import android.content.Context
import android.os.PowerManager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import app.dialogs.NavNodeWrapper
import app.dialogs.NavigationHost
import com.lorbetix.step.MainActivity
import com.lorbetix.step.RewardedDialogNode
import com.lorbetix.step.startMainActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts the app from the launcher and waits for Home past the splash. */
fun ComposeTestRule.startAtHome(context: Context): ActivityController<MainActivity> {
    // exempt from battery optimisation, so no resume prompt comes in between
    shadowOf(context.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(context.packageName, true)
    val controller = startMainActivity()
    mainClock.advanceTimeBy(4_000)
    waitForText("Exchange coins")
    return controller
}

/** A bubble's offer of [coins] × [times], sent to the navigator on screen as Home's rewarded opener sends it. */
fun ComposeTestRule.openOffer(coins: Int, times: Int) {
    runBlocking { NavigationHost.emitEvent(NavNodeWrapper(RewardedDialogNode(RewardedDialogNode.RewardedDialogArgs("bubble", coins, times)))) }
    waitForText("+${coins * times}")
}

fun ComposeTestRule.waitForText(text: String) =
    waitUntil(10_000) { onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

/*
 * Launches MainActivity under Robolectric as a user whose stored Tenjin attribution names a paid
 * network, and follows one reward bubble from tap to payout. Setup writes the attribution to MMKV,
 * gives the Tenjin SDK the same answer, and grants activity recognition and the battery exemption,
 * all before startMainActivity, so they are in place when Home first loads. The Compose clock is
 * held, so every wait goes through stepUntil, which moves that clock and the main looper together;
 * shows and bubble are the probes it polls. The rating dialog is dismissed before any bubble is
 * tapped, and tearDown clears the Tenjin test answer.
 */
package steps

import android.app.Application
import android.content.Context
import android.os.Looper
import android.os.PowerManager
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import com.lorbetix.step.MainActivity
import com.lorbetix.step.androidplatform.biz.TenjinAttribution
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.lorbetix.step.data.kvstore.WalletBizKv
import com.lorbetix.step.data.kvstore.coinBalance
import com.lorbetix.step.startMainActivity
import com.tencent.mmkv.MMKV
import com.tenjin.android.TenjinSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Reward bubbles from the app's start: a paid user's bubble plays its ad, then its rewarded dialog pays; the bubble stays gone. */
@RunWith(RobolectricTestRunner::class)
class RewardBubbleStartTest {
    /**
     * An empty rule launches nothing: startMainActivity starts the activity, and the rule supplies
     * the main clock and the node finders over it.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Null until startMainActivity returns, so tearDown skips the lifecycle calls when a test
     * fails earlier.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        // The answer is set on TenjinSDK itself, not on an instance, so it outlives this test
        // unless null clears it.
        TenjinSDK.setAttributionInfoForTest(null)
    }

    /** The bubbles float for ever, so the clock is held and stepped until [done]. */
    private fun stepUntil(done: () -> Boolean) {
        // The deadline is wall-clock time, because the held Compose clock moves only when this
        // loop moves it.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Each round gives 100 ms of Compose time, then runs the main looper's pending tasks,
            // then sleeps 10 ms for work on other threads; with at least 10 ms a round, 20 s allow
            // at most about 2,000 rounds, or 200 s of Compose time.
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Counts every node with the text; fetchSemanticsNodes gives an empty list instead of failing
     * when none is there.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** A reward bubble: a 42 dp image that takes taps. */
    private val bubble = hasClickAction() and SemanticsMatcher("42 dp wide") {
        // Width in pixels against 42 dp at the node's own density: at density 2 that is 84 px, so
        // only clickable nodes of exactly that width count.
        it.size.width == with(it.layoutInfo.density) { 42.dp.roundToPx() }
    }

    @Test
    fun aBubblesAdOpensItsRewardedDialogWhoseAdCreditsTheCoinsTimesTheMultiplier() {
        // a paid (non-organic) user, as an earlier launch's Tenjin answer stored it
        MMKV.initialize(context)
        UserOperateDataKv(context).saveTenjinAttribution(TenjinAttribution("facebook", "c", "1"))
        // The stored attribution and the SDK's test answer name the same paid network, so Home
        // sees one paid user whichever of them it reads.
        TenjinSDK.setAttributionInfoForTest(mapOf("ad_network" to "facebook", "campaign_name" to "c", "campaign_id" to "1"))
        shadowOf(context as Application).grantPermissions("android.permission.ACTIVITY_RECOGNITION")
        shadowOf(context.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(context.packageName, true)
        val wallet = WalletBizKv()
        // With autoAdvance off, Compose time moves only through advanceTimeBy and stepUntil; the
        // bubbles' endless animation would otherwise keep Compose from ever going idle.
        compose.mainClock.autoAdvance = false
        controller = startMainActivity()
        compose.mainClock.advanceTimeBy(4_000)
        // All four bubbles are laid out before any is tapped; index 0 below is bubble 1.
        stepUntil { compose.onAllNodes(bubble).fetchSemanticsNodes().size == 4 }
        // a paid user is asked to rate the app on the first day: later
        stepUntil { shows("Enjoying Step Rewards?") }
        compose.onNodeWithText("Later").performClick()
        stepUntil { !shows("Enjoying Step Rewards?") }
        // Read after the dialog has closed, so every change from here on is the bubble's.
        val before = wallet.coinBalance

        // bubble 1 (2000 coins, 4 times): its ad plays, the bubble goes and its rewarded dialog opens
        compose.onAllNodes(bubble)[0].performClick()
        // 2000 coins × 4 = 8000, the amount the dialog shows.
        stepUntil { shows("+8000") }
        assertEquals(3, compose.onAllNodes(bubble).fetchSemanticsNodes().size)
        // The bubble's own ad removes it but pays nothing: the balance is still the one read
        // before the tap.
        assertEquals(before, wallet.coinBalance)

        // the dialog's own ad pays the coins times the multiplier; OK closes it
        compose.onNodeWithText("Confirm").performClick()
        stepUntil { shows("Congratulations!") }
        // Only the dialog's ad pays: before + 2000 × 4.
        assertEquals(before + 8000, wallet.coinBalance)
        compose.onNodeWithText("OK").performClick()
        stepUntil { !shows("+8000") }
        // Closing with OK adds nothing more.
        assertEquals(before + 8000, wallet.coinBalance)

        // the claimed bubble stays gone when Home resumes again: its refresh interval has not passed
        controller!!.pause().resume()
        // No condition marks the end, so it steps for 2 s of wall time: at most about 200 rounds,
        // 20 s of Compose time, well inside the refresh interval.
        val settled = System.currentTimeMillis() + 2_000
        stepUntil { System.currentTimeMillis() > settled }
        assertEquals(3, compose.onAllNodes(bubble).fetchSemanticsNodes().size)
    }
}

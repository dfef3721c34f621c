/*
 * Launches the app at home, opens a 100 × 3 rewarded offer twice through openOffer, and follows
 * the wallet balance. Closing the offer plays an exit ad and pays nothing. Confirming loads an ad
 * with the loader shown meanwhile, then pays 300 and shows a congratulations dialog. A final wait
 * checks that a late ad callback adds nothing more.
 */
package rewarded

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lorbetix.step.MainActivity
import com.lorbetix.step.startAtHome
import com.lorbetix.step.waitForText
import com.lorbetix.step.data.kvstore.WalletBizKv
import com.lorbetix.step.data.kvstore.coinBalance
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** From the app's start: a rewarded offer; closed it pays nothing, watched with no ad loaded yet it loads, plays and pays. */
@RunWith(RobolectricTestRunner::class)
class RewardedClaimTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun closingPaysNothingAndWatchingPaysTheCoinsTimesTheMultiplier() {
        MMKV.initialize(context)
        val wallet = WalletBizKv()
        // Seeded before launch so the app reads it from MMKV.
        wallet.coinBalance = 500
        controller = compose.startAtHome(context)

        // 100 coins times 3 shows as "+300".
        compose.openOffer(100, 3)
        compose.onNodeWithText("✕").performClick()
        // Closing removes the offer without paying.
        compose.onNodeWithText("+300").assertDoesNotExist()
        // the close plays the interstitial exit ad behind its own loader
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Loading ad…").fetchSemanticsNodes().isEmpty() }
        assertEquals(500, wallet.coinBalance)

        compose.openOffer(100, 3)
        // no ad was ready: the loader shows while the ad loads (a frame, with the stand-in's fill), then the ad plays and rewards
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("Confirm").performClick()
        compose.mainClock.advanceTimeByFrame()
        compose.onNodeWithText("Loading ad…").assertExists()
        compose.mainClock.autoAdvance = true
        compose.waitForText("Congratulations!")
        // 500 + 100 × 3 = 800.
        assertEquals(800, wallet.coinBalance)
        compose.onNodeWithText("Loading ad…").assertDoesNotExist()

        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("Congratulations!").assertDoesNotExist()
        // OK leads back to the home screen.
        compose.onNodeWithText("Exchange coins").assertExists()
        // a later rewarded ad is not this offer's
        Thread.sleep(600)
        compose.waitForIdle()
        assertEquals(800, wallet.coinBalance)
    }
}

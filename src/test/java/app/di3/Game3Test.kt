/*
 * A Robolectric UI test on a fixed 411×891 dp screen that starts at Home with 500 coins, opens
 * game 3 from the Wallet tab, and plays one card. It checks the payout and the daily play limit.
 * Coins are read and set through WalletBizKv, so the test sees the balance the screen uses. When
 * OK is tapped, every Default dispatcher thread is kept busy. The test then checks the prize is
 * paid once and that no dialog or loading text remains.
 */
package app.di3

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ApplicationProvider
import app.analytics.Analytics
import com.lorbetix.step.MainActivity
import com.lorbetix.step.data.kvstore.WalletBizKv
import com.lorbetix.step.data.kvstore.coinBalance
import com.lorbetix.step.startAtHome
import com.lorbetix.step.waitForText
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** From the app's start: Wallet tab → game 3 → Play; the card is scratched, the finish ad is watched and the reward dialog pays once and closes, also with busy background threads. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class Game3Test {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun aScratchedCardIsPaidThenNoPlaysAreLeft() {
        // MMKV must be initialised before WalletBizKv touches its store.
        MMKV.initialize(context)
        val wallet = WalletBizKv()
        wallet.coinBalance = 500
        controller = compose.startAtHome(context)
        compose.onNodeWithContentDescription("Wallet tab").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription("game3").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("game3").performClick()
        // A fresh day starts with 10 plays.
        compose.waitForText("Plays left today: 10")

        compose.onNodeWithText("Play").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription("scratch card").fetchSemanticsNodes().isNotEmpty() }
        // Play spends one play: 10 − 1 = 9.
        compose.onNodeWithText("Plays left today: 9").assertExists()
        // A right swipe across the card counts as scratching it.
        compose.onNodeWithContentDescription("scratch card").performTouchInput { swipeRight() }
        // the card shows its prize, the finish ad plays, then the reward dialog
        compose.waitForText("+1500")
        compose.onNodeWithText("×4").assertExists()
        // OK shows the exit ad while the background threads are busy (as on a slow phone): the prize
        // is paid once, and the dialog and the ad's loading close
        repeat(Runtime.getRuntime().availableProcessors().coerceAtLeast(2)) {
            // Dispatchers.Default has as many threads as CPU cores, at least two. This many
            // two-second sleeps therefore occupies all of them while OK is handled.
            GlobalScope.launch(Dispatchers.Default) { Thread.sleep(2_000) }
        }
        compose.onNodeWithText("OK").performClick()
        compose.waitUntil(10_000) {
            // Idling the main looper runs the ad callbacks posted there, including the one that
            // logs the exit ad's close.
            shadowOf(Looper.getMainLooper()).idle()
            Analytics.loggedEvents.any { it.name == "ad_exit_dialog_game3_inter_close" }
        }
        compose.waitUntil(10_000) {
            // Both the prize text and the ad loading text must be gone.
            compose.onAllNodes(hasText("+1500") or hasText("Loading ad…")).fetchSemanticsNodes().isEmpty()
        }
        // 500 + 1500 = 2000 means exactly one payout; a second payout would give 3500.
        assertEquals(2000, wallet.coinBalance)
        // the screen shows the payment
        compose.waitUntil(5_000) { compose.onAllNodesWithText("2000").fetchSemanticsNodes().isNotEmpty() }

        // the day's other plays are used up: Play tells so, and OK closes the dialog
        repeat(9) { wallet.spendOnceGame3Remaining() }
        // The 9 plays left were spent directly in the store, so Play now meets 0 left.
        compose.onNodeWithText("Play").performClick()
        compose.waitForText("No plays left")
        compose.onNodeWithText("OK").performClick()
        // OK only closes the notice; no play starts.
        compose.onNodeWithText("No plays left").assertDoesNotExist()
        // The balance is still 2000, so the refusal paid nothing.
        assertEquals(2000, wallet.coinBalance)
    }
}

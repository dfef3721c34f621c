/*
 * Drives game 2 through the whole app under Robolectric on a fixed 411×891 dp screen. A 500-coin
 * balance is written to the MMKV-backed wallet before MainActivity starts. The Wallet tab then
 * leads to the game, where one Play is expected to pay 1000 coins and drop the day's plays from 5
 * to 4. The same WalletBizKv instance is later read back for the balance and written to use up the
 * remaining plays.
 */
package app.game2.ui

import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lorbetix.step.MainActivity
import com.lorbetix.step.data.kvstore.WalletBizKv
import com.lorbetix.step.data.kvstore.coinBalance
import com.lorbetix.step.startAtHome
import com.lorbetix.step.waitForText
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** From the app's start: Wallet tab → game 2 → Play; the reels stop, the finish ad is watched and the reward dialog pays. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class Game2Test {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Kept so tearDown can end the activity that startAtHome launched.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        // Takes the activity through pause, stop and destroy after each test. The null-safe chain
        // skips this when the test failed before the activity was started.
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun playIsTappedAndItsPrizeIsPaidThenNoPlaysAreLeft() {
        // Runs before the wallet store is built and before the activity starts, so the balance
        // written below is in place when the app first reads it.
        MMKV.initialize(context)
        val wallet = WalletBizKv()
        // Chosen so the totals are easy to check: 500 + 1000 = 1500 after the reward is paid.
        wallet.coinBalance = 500
        controller = compose.startAtHome(context)
        compose.onNodeWithContentDescription("Wallet tab").performClick()
        // The game entry only exists once the Wallet tab has composed, so the test waits up to 5 s
        // for it instead of clicking straight away.
        compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription("game2").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("game2").performClick()
        compose.waitForText("Plays left today: 5")

        compose.onNodeWithText("Play").performClick()
        // the reels spin and stop, the finish ad plays, then the reward dialog
        compose.waitForText("+1000")
        // The count has already dropped from 5 to 4 while the reward dialog is still open.
        compose.onNodeWithText("Plays left today: 4").assertExists()
        compose.onNodeWithText("×4").assertExists()
        compose.onNodeWithText("OK").performClick()
        // The balance is read only after the reward text has gone, which gives the payment up to
        // 10 s to land after OK.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("+1000")).fetchSemanticsNodes().isEmpty() }
        assertEquals(1500, wallet.coinBalance)
        // the screen shows the payment
        compose.waitUntil(5_000) { compose.onAllNodesWithText("1500").fetchSemanticsNodes().isNotEmpty() }

        // the day's other plays are used up: Play tells so, and OK closes the dialog
        repeat(4) { wallet.spendOnceGame2Remaining() }
        // Four plays were spent directly in the store, so 4 − 4 = 0 remain. Play should now open
        // the refusal dialog instead of spinning.
        compose.onNodeWithText("Play").performClick()
        compose.waitForText("No plays left")
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("No plays left").assertDoesNotExist()
        // Still 1500: a refused play pays nothing.
        assertEquals(1500, wallet.coinBalance)
    }
}

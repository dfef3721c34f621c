/*
 * A Robolectric UI test on a 411×891 dp screen that starts at Home with 500 coins, opens game 1
 * from the Wallet tab, and follows its automatic first spin through the ×4 reward. The prize is
 * read from the screen, so the test works whichever of the four prizes comes out, and the expected
 * balance is derived from it. It then spends the remaining plays in the store and checks that the
 * wheel refuses to play without paying anything.
 */
package app.game1

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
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

/** From the app's start: Wallet tab → game 1; the wheel's opening spin, its finish ad and the ×4 reward dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class Game1Test {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun theOpeningSpinPaysTimesFourWithTheAdThenNoPlaysAreLeft() {
        MMKV.initialize(context)
        val wallet = WalletBizKv()
        wallet.coinBalance = 500
        controller = compose.startAtHome(context)
        compose.onNodeWithContentDescription("Wallet tab").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription("game1").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("game1").performClick()

        // the wheel spins by itself as the game opens; where it stops, the finish ad, then the prize
        compose.waitForText("×4")
        // Exactly one node may contain "+", and its text minus the sign is the prize: "+2000"
        // gives 2000.
        val prize = compose.onAllNodes(hasText("+", substring = true)).fetchSemanticsNodes()
            .single().config[SemanticsProperties.Text].single().text.removePrefix("+").toInt()
        assert(prize in setOf(1000, 2000, 3000, 5000)) { "prize $prize" }
        // The opening spin has already used a play.
        compose.onNodeWithText("Plays left today: 7").assertExists()
        // Tapping ×4 starts the rewarded ad.
        compose.onNodeWithText("×4").performClick()
        // the rewarded ad plays; its reward pays the prize four times and closes the dialog
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("×4")).fetchSemanticsNodes().isEmpty() }
        // The ad's reward pays four times the prize: for a prize of 2000, 500 + 2000 × 4 = 8500.
        assertEquals(500 + prize * 4, wallet.coinBalance)

        // the day's other plays are used up: the wheel's centre tells so
        repeat(7) { wallet.spendOnceGame1() }
        // The 7 plays left were just spent, so the wheel's centre should refuse. The centre is the
        // one clickable node without a semantic Role, since buttons carry Role.Button, and onNode
        // fails if more than one node matches.
        compose.onNode(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role)).performClick()
        compose.waitForText("No plays left")
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("No plays left").assertDoesNotExist()
        // The refused play left the balance unchanged.
        assertEquals(500 + prize * 4, wallet.coinBalance)
    }
}

/*
 * Drives the whole app from launch for a user with paid attribution. The test sets the attribution
 * and starts MainActivity, then advances the main looper and Compose clock until the attribution
 * is stored and the home screen shows. It dismisses the rate prompt and follows the wallet's
 * withdraw path to a redeemed cash prize. The coin balance is seeded through WalletBizKv before
 * launch and read again at the end, since both go through the same MMKV store.
 */
package com.lorbetix.step.ui.screen.withdraw

import android.content.Context
import android.os.Looper
import android.os.PowerManager
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.lorbetix.step.MainActivity
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.lorbetix.step.data.kvstore.WalletBizKv
import com.lorbetix.step.startMainActivity
import com.tencent.mmkv.MMKV
import com.tenjin.android.TenjinSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/** From the app's start: the paid attribution fetched, Wallet tab → Withdraw → a cash prize → PayPal account → redeemed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CashRedeemStartTest {
    /**
     * The rule is empty because the test launches the activity itself; the rule only finds Compose
     * content on screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Stays null until launch, so tearDown skips the lifecycle when the test failed before
     * starting.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        // The attribution is reset so later tests start without it.
        TenjinSDK.setAttributionInfoForTest(null)
    }

    /**
     * Polls up to 10 s for any node whose text contains the string; waitUntil fails the test on
     * timeout.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun nonOrganicUserRedeemsCashToPayPal() {
        // Set before launch, so the Tenjin answer at start already carries it.
        TenjinSDK.setAttributionInfoForTest(mapOf("ad_network" to "facebook", "campaign_name" to "c", "campaign_id" to "1"))
        MMKV.initialize(context)
        val wallet = WalletBizKv()
        // 5,000 coins are enough for the 2,000 prize redeemed below.
        wallet.coinBalance = 5_000
        // exempt from battery optimisation, so the wallet's resume prompt stays away
        shadowOf(context.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(context.packageName, true)

        controller = startMainActivity()
        // the start connects Tenjin and stores the paid attribution it answers
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // A fresh UserOperateDataKv reads the stored attribution on each poll, so the wait ends
        // once start-up has written it.
        compose.waitUntil(10_000) { !UserOperateDataKv(context).tenjinAttr.isEmpty }
        assertEquals("facebook", UserOperateDataKv(context).tenjinAttr.adNetwork)
        // Moves the Compose clock 4 s ahead, so delays and animations timed on that clock finish
        // before the home text is awaited.
        compose.mainClock.advanceTimeBy(4_000)
        waitForText("Exchange coins")
        // a paid user is asked to rate the app on the first day: later
        waitForText("Enjoying Step Rewards?")
        compose.onNodeWithText("Later").performClick()
        compose.onNodeWithContentDescription("Wallet tab").performClick()
        waitForText("5000")
        waitForText("Withdraw")
        compose.onNodeWithText("Withdraw").performClick()

        waitForText("¥ 2000")
        compose.onNodeWithText("¥ 2000").performClick()
        // after the rewarded ad, the cash redeem screen
        waitForText("Enter your PayPal account here")
        // The cash screen has a single text field, which takes the account.
        compose.onNode(hasSetTextAction()).performTextInput("walker@example.com")
        compose.onNodeWithText("Redeem now").performClick()
        waitForText("Congratulations!")
        // the account shows in its field and in the dialog
        compose.onAllNodes(hasText("walker@example.com")).assertCountEquals(2)
        // 5,000 less the 2,000 prize leaves 3,000.
        assertEquals(3_000, wallet.coinBalance)
    }
}

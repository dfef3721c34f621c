package app.wallet

import android.content.Context
import android.os.PowerManager
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lorbetix.step.MainActivity
import com.lorbetix.step.data.kvstore.WalletBizKv
import com.lorbetix.step.startMainActivity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Job 16: from the app's start, the Wallet tab shows the balance, its cash value, the games and the withdraw entry. */
@RunWith(RobolectricTestRunner::class)
class WalletTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun walletTabShowsBalanceCashValueAndGames() {
        MMKV.initialize(context)
        WalletBizKv().setCoinBalance(12345)
        // exempt from battery optimisation, so the wallet's resume prompt stays away
        shadowOf(context.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(context.packageName, true)

        controller = startMainActivity()
        compose.mainClock.advanceTimeBy(4_000)
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Exchange coins").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Wallet tab").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("12345").fetchSemanticsNodes().isNotEmpty() }

        // defaults: 100 coins are $1, currency text first
        compose.onNodeWithText("$123.45").assertExists()
        // an organic user (no attribution yet) has no cash withdrawal
        compose.onNodeWithText("Withdraw").assertIsNotEnabled()
        compose.onNodeWithText("Play games to win more coins").assertExists()
        compose.onNodeWithContentDescription("game3").assertExists()
    }
}

/*
 * Launches the app at home with every rewarded load set to fail, then opens a 100 × 3 offer and
 * confirms it. The failed load shows an error dialog over the loader and pays nothing. OK closes
 * the error, and the loader's close returns to the offer.
 */
package rewarded

import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.applovin.mediation.ads.MaxRewardedAd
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

/** From the app's start: when no network fills the offer's ad, the loader gives way to the error dialog. */
@RunWith(RobolectricTestRunner::class)
class RewardedLoadFailTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        // The flag is static, so it is reset for the tests that run after this one.
        MaxRewardedAd.loadsFailForTest = false
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun aFailedLoadShowsTheErrorDialog() {
        MMKV.initialize(context)
        val wallet = WalletBizKv()
        wallet.coinBalance = 500
        // Set before launch so every load in this test fails.
        MaxRewardedAd.loadsFailForTest = true
        controller = compose.startAtHome(context)

        compose.openOffer(100, 3)
        compose.onNodeWithText("Confirm").performClick()
        compose.waitForText("The video failed to load")
        // The failed load pays nothing.
        assertEquals(500, wallet.coinBalance)

        // OK closes the error; the loader's ✕ goes back to the offer, which can be tried again
        compose.onNodeWithText("OK").performClick()
        // Closing the error leaves the loader in place.
        compose.onNodeWithText("Loading ad…").assertExists()
        // Both the offer and the loader show a ✕, and onLast takes the loader's.
        compose.onAllNodes(hasText("✕")).onLast().performClick()
        compose.onNodeWithText("Loading ad…").assertDoesNotExist()
        // The offer shows again with its +300.
        compose.onNodeWithText("+300").assertExists()
    }
}

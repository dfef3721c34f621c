/*
 * Runs the whole app from launch with a coin balance preset in the MMKV-backed WalletBizKv, opens
 * the Wallet tab and follows the balance into redeem picture. Unlocking picture 1 must deduct its
 * cost from the same WalletBizKv the test holds and mark the picture unlocked. The Download button
 * must then insert one Downloads row and write PNG bytes through the content resolver.
 * Robolectric's resolver has no provider, so the test registers an output stream at the inserted
 * row's URI and reads back what the app wrote. tearDown pauses, stops and destroys the activity if
 * a test started one.
 */
package app.wallet

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lorbetix.step.MainActivity
import com.lorbetix.step.data.kvstore.WalletBizKv
import com.lorbetix.step.startAtHome
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.ByteArrayOutputStream

/**
 * From the app's start, the Wallet tab shows the balance, its cash value, the games and the withdraw entry;
 * a tap on the balance opens redeem picture, where a picture is unlocked with coins and saved to Downloads.
 */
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
    fun walletTabShowsBalanceCashValueAndGamesAndItsBalanceRedeemsAPicture() {
        // MMKV is initialised here because WalletBizKv writes the balance before the app starts.
        // The app then shows that same stored value.
        MMKV.initialize(context)
        val wallet = WalletBizKv()
        wallet.setCoinBalance(400_000)
        controller = compose.startAtHome(context)
        compose.onNodeWithContentDescription("Wallet tab").performClick()
        // Waits up to 5 s for the balance text, which appears once the tab's state has loaded. At
        // the default 100 coins per dollar, 400000 coins show as $4000.00 below.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("400000").fetchSemanticsNodes().isNotEmpty() }

        // defaults: 100 coins are $1, currency text first
        compose.onNodeWithText("$4000.00").assertExists()
        // an organic user (no attribution yet) has no cash withdrawal
        compose.onNodeWithText("Withdraw").assertIsNotEnabled()
        compose.onNodeWithText("Play games to win more coins").assertExists()
        compose.onNodeWithContentDescription("game3").assertExists()

        compose.onNodeWithText("400000").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithTag("picture_1").fetchSemanticsNodes().isNotEmpty() }
        // The page shows the balance over picture 1's cost. 400000 − 350000 leaves the 50000
        // asserted after the unlock.
        compose.onNodeWithText("400000 / 350000").assertExists()
        compose.onNodeWithTag("picture_1").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Unlocked successfully").fetchSemanticsNodes().isNotEmpty() }
        // Read back through the test's own WalletBizKv, so the deduction must reach storage, not
        // only the screen.
        assertEquals(50_000, wallet.coinBalance)
        assertTrue(wallet.redeemPictures().list.first { it.id == 1 }.unlock)
        compose.onNodeWithText("OK").performClick()
        // The Download button appears only after OK closes the success dialog.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Download").fetchSemanticsNodes().isNotEmpty() }
        // the first row inserted into a provider-less resolver gets id 1
        val saved = ByteArrayOutputStream()
        // Registered before the click, so the stream is in place when the app opens the inserted
        // row to write the picture.
        shadowOf(context.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/1"), saved)
        compose.onNodeWithText("Download").performClick()
        // The write may finish after the click returns, so this polls until bytes arrive, for up
        // to 5 s.
        compose.waitUntil(5_000) { saved.size() > 0 }
        // single() fails if the app inserted no row or more than one.
        val row = shadowOf(context.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, row.uri)
        // The relative path "Download" places the file in the Downloads folder.
        assertEquals("Download", row.contentValues.getAsString(MediaStore.Downloads.RELATIVE_PATH))
        // a PNG signature
        assertEquals("PNG", String(saved.toByteArray(), 1, 3))
    }
}

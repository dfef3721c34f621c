package rewarded

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lorbetix.step.RewardedDialogNode
import com.lorbetix.step.data.kvstore.WalletBizKv
import com.lorbetix.step.data.kvstore.coinBalance
import com.roudikk.guia.extensions.push
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardedClaimTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var wallet: WalletBizKv

    @Before
    fun setUp() {
        wallet = startRewardedKoin(context)
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun watchingTheAdPaysTheCoinsTimesTheMultiplier() {
        wallet.coinBalance = 500
        val navigator = showNavigator()
        compose.runOnIdle { navigator.push(RewardedDialogNode(RewardedDialogNode.RewardedDialogArgs("bubble", 100, 3))) }
        compose.onNodeWithText("+300").assertExists()
        compose.onNodeWithText("Confirm").performClick()
        // no ad was ready: the loader waits while the stand-in loads, shows and rewards on the main looper
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForText("Congratulations!")
        assertEquals(800, wallet.coinBalance)
        compose.onNodeWithText("Loading ad…").assertDoesNotExist()

        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("Congratulations!").assertDoesNotExist()
        compose.onNodeWithText("base screen").assertExists()
        compose.runOnIdle { assertEquals(1, navigator.backstack.size) }
        // a later rewarded ad is not this dialog's
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(800, wallet.coinBalance)
    }

    @Test
    fun closingTheOfferPaysNothing() {
        wallet.coinBalance = 500
        val navigator = showNavigator()
        compose.runOnIdle { navigator.push(RewardedDialogNode(RewardedDialogNode.RewardedDialogArgs("bubble", 100, 3))) }
        compose.onNodeWithText("✕").performClick()
        compose.onNodeWithText("+300").assertDoesNotExist()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(500, wallet.coinBalance)
    }
}

package rewarded

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.applovin.mediation.ads.MaxRewardedAd
import com.lorbetix.step.RewardedDialogNode
import com.lorbetix.step.RewardedErrorDialogNode
import com.lorbetix.step.RewardedLoadingDialogNode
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
class RewardedLoadFailTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var wallet: WalletBizKv

    @Before
    fun setUp() {
        wallet = startRewardedKoin(context)
        MaxRewardedAd.loadsFailForTest = true
    }

    @After
    fun tearDown() {
        MaxRewardedAd.loadsFailForTest = false
        stopKoin()
    }

    @Test
    fun aFailedLoadShowsTheErrorDialog() {
        wallet.coinBalance = 500
        val navigator = showNavigator()
        compose.runOnIdle { navigator.push(RewardedDialogNode(RewardedDialogNode.RewardedDialogArgs("bubble", 100, 3))) }
        compose.onNodeWithText("Confirm").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForText("The video failed to load")
        compose.runOnIdle {
            assertEquals(
                listOf(RewardedDialogNode::class, RewardedLoadingDialogNode::class, RewardedErrorDialogNode::class),
                navigator.backstack.drop(1).map { it.navigationKey::class },
            )
        }
        assertEquals(500, wallet.coinBalance)

        // OK closes the error; the loader's ✕ goes back to the offer, which can be tried again
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("Loading ad…").assertExists()
        compose.onAllNodes(androidx.compose.ui.test.hasText("✕")).onLast().performClick()
        compose.onNodeWithText("Loading ad…").assertDoesNotExist()
        compose.onNodeWithText("+300").assertExists()
    }
}

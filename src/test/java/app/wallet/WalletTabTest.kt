package app.wallet

import android.content.Context
import android.os.PowerManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.remote.DataRepository
import app.remote.loadRemoteConfigDefaults
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.lorbetix.step.data.kvstore.WalletBizKv
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WalletTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun walletTabShowsBalanceCashValueAndGames() {
        MMKV.initialize(context)
        loadRemoteConfigDefaults(context)
        // exempt from battery optimisation, so the wallet's resume prompt stays away
        shadowOf(context.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(context.packageName, true)
        val wallet = WalletBizKv()
        wallet.setCoinBalance(12345)
        // built as the Koin definition builds it (FactoryDefinitions historyViewModelFactory)
        val viewModel = HistoryViewModel(wallet, DataRepository(), UserOperateDataKv(context))
        val opened = mutableListOf<String>()

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            walletScreen(
                openWithdraw = { opened += "withdraw" },
                openRedeemPicture = { opened += "redeem" },
                openGame1 = { opened += "game1" },
                openGame2 = { opened += "game2" },
                openGame3 = { opened += "game3" },
                openRewardedDialog = {},
                walletViewModel = viewModel,
            )
        }

        compose.onNodeWithText("12345").assertExists()
        // defaults: 100 coins are $1, currency text first
        compose.onNodeWithText("$123.45").assertExists()
        // an organic user (no attribution yet) has no cash withdrawal; the balance opens redeem
        compose.onNodeWithText("Withdraw").assertIsNotEnabled()
        compose.onNodeWithText("12345").performClick()
        compose.onNodeWithText("Play games to win more coins").assertExists()
        compose.onNodeWithContentDescription("game3").performClick()
        assertEquals(listOf("redeem", "game3"), opened)
    }
}

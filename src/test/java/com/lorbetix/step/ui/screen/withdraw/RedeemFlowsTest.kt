/*
 * Runs the withdraw screens inside a plain ComponentActivity, without MainActivity, with a
 * navigator that starts at WithdrawNode. setUp initializes MMKV, the coroutine helper's context
 * and the remote config defaults. It then starts Koin with a module whose view models are built
 * the same way the app builds them, and the screens resolve their view models from it. The wallet
 * in that module is the test's own instance, so each test can seed a balance and check what the
 * screen spent. Koin is stopped after each test so the next setUp can start it again.
 */
package com.lorbetix.step.ui.screen.withdraw

import ads.reward.PreferencesStore
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.proxy.CoroutineHelper
import app.remote.AccountRepository
import app.remote.DataRepository
import app.remote.UserRepository
import app.remote.loadRemoteConfigDefaults
import com.lorbetix.step.WithdrawNode
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.lorbetix.step.data.kvstore.WalletBizKv
import com.roudikk.guia.core.NavigationKey
import com.roudikk.guia.core.rememberNavigator
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import redeemcoupon.RewardViewModel

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RedeemFlowsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Shared with the Koin module, so balances set here are the ones the view models read.
     */
    private lateinit var wallet: WalletBizKv

    @Before
    fun setUp() {
        // MMKV must be initialized before WalletBizKv and UserOperateDataKv are built below.
        MMKV.initialize(context)
        CoroutineHelper.appContext = context
        loadRemoteConfigDefaults(context)
        wallet = WalletBizKv()
        // The view models as the app's Koin definitions build them (FactoryDefinitions).
        startKoin {
            androidContext(context)
            modules(module {
                // Returns the test's instance rather than a new store, so seeded balances reach
                // the screens.
                single { wallet }
                single { UserOperateDataKv(context) }
                single { DataRepository() }
                single { UserRepository() }
                // Koin resolves each get() by type from the singles above.
                single { PreferencesStore(context, get(), get()) }
                single { AccountRepository(get()) }
                viewModel { WithdrawViewModel(get(), get(), get(), get(), get()) }
                viewModel { RewardViewModel(get(), get()) }
            })
        }
    }

    @After
    fun tearDown() {
        // Koin allows only one global start, so without this the next test's startKoin would fail.
        stopKoin()
    }

    private fun show(start: NavigationKey) {
        // setup() takes the activity through create, start and resume before content is set.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { rememberNavigator(start, routes.navigatorConfig).NavContainer() }
    }

    private fun waitForText(text: String) = compose.waitUntil(5_000) { compose.onAllNodesWithTextCount(text) > 0 }

    /**
     * Counts matching nodes; substring matching lets "12 %" find a label with more text around it.
     */
    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text, substring = true)).fetchSemanticsNodes().size

    @Test
    fun organicUserRedeemsCouponToEmail() {
        // 5,000 coins cover the coupon, which costs 2,000 going by the balance checked at the end.
        wallet.coinBalance = 5_000
        show(WithdrawNode)
        waitForText("Choose a coupon")
        waitForText("12 %")
        compose.onNodeWithText("12 %", substring = true).performClick()
        waitForText("Redeem your gift card")
        // The first field takes the e-mail and the second takes the note.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("walker@example.com")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("for a friend")
        compose.onNodeWithText("Redeem now").performClick()
        waitForText("Coupon redeemed")
        assertEquals(3_000, wallet.coinBalance)
    }

    @Test
    fun tooFewCoinsShowsNotEnoughCoins() {
        // 1,500 coins are too few for the 13 % coupon, so the balance must stay the same.
        wallet.coinBalance = 1_500
        show(WithdrawNode)
        waitForText("13 %")
        compose.onNodeWithText("13 %", substring = true).performClick()
        waitForText("Not enough coins")
        assertEquals(1_500, wallet.coinBalance)
    }

    @Test
    fun emptyEmailOrAccountIsRefused() {
        wallet.coinBalance = 5_000
        show(WithdrawNode)
        waitForText("11 %")
        compose.onNodeWithText("11 %", substring = true).performClick()
        waitForText("Redeem your gift card")
        // Both fields are left empty before the redeem tap.
        compose.onNodeWithText("Redeem now").performClick()
        // Lets the tap's work settle, so the missing confirmation is not a timing accident.
        compose.waitForIdle()
        compose.onNodeWithText("Coupon redeemed").assertDoesNotExist()
        assertEquals(5_000, wallet.coinBalance)
        // the cash screen refuses a blank PayPal account the same way
        val viewModel = WithdrawViewModel(wallet, UserOperateDataKv(context), DataRepository(),
            PreferencesStore(context, UserRepository(), UserOperateDataKv(context)), AccountRepository(UserOperateDataKv(context)))
        // An account made only of spaces counts as blank, so redeemCashTo answers false and spends
        // nothing.
        assertEquals(false, viewModel.redeemCashTo(RedeemedPrize.Cash(1_000, 1_000), "  "))
        assertEquals(5_000, wallet.coinBalance)
    }
}

package prompts

import ads.reward.PreferencesStore
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.key
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.checkin.TaskListViewModel
import app.checkin.today
import app.dialogs.signInConfigure
import app.proxy.CoroutineHelper
import app.remote.AccountRepository
import app.remote.DataRepository
import app.remote.UserRepository
import app.remote.loadRemoteConfigDefaults
import app.welvevan.AdManager
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.lorbetix.step.data.kvstore.WalletBizKv
import com.lorbetix.step.data.pojo.wallet.SignIn
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.DayOfWeek
import kotlin.time.Duration.Companion.days

@RunWith(RobolectricTestRunner::class)
class SignInDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var userData: UserOperateDataKv
    private lateinit var wallet: WalletBizKv

    @Before
    fun setUp() {
        CoroutineHelper.appContext = context
        MMKV.initialize(context)
        loadRemoteConfigDefaults(context)
        userData = UserOperateDataKv(context)
        wallet = WalletBizKv()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Built as the Koin definition builds it (FactoryDefinitions taskListViewModelFactory). */
    private fun viewModel() = TaskListViewModel(DataRepository(), AdManager(UserRepository(), DataRepository(), userData), wallet)

    @Test
    fun signingInAfterTheAdPaysOncePerDay() {
        // signInConfigure takes the wallet store from Koin; the ad's Tenjin impression takes AccountRepository
        startKoin { modules(module { single { wallet }; single { AccountRepository(userData) } }) }
        runBlocking { signInConfigure() }
        val ads = PreferencesStore(context, UserRepository(), userData)
        var round by mutableIntStateOf(1)
        var closed by mutableIntStateOf(0)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            key(round) {
                if (closed < round) SignInDialog(onClose = { closed++ }, viewModel = viewModel(), walletBizKv = wallet, rewardedAdHelper = ads)
            }
        }

        compose.onNodeWithText("+3000").assertExists()
        compose.onNodeWithText("Check in").assertIsEnabled().performClick()
        // the ad stand-in loads and shows on the main looper; its video ends a moment later and rewards
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); closed == 1 }
        compose.waitForIdle()
        // 1000 coins x3 for watching the ad; today is marked and the dialog closed itself
        assertEquals(3000, wallet.getCoinBalance())
        assertEquals(1, wallet.getSignInTimes())
        assertEquals(1, closed)
        compose.onNodeWithText("Check-in bonus").assertDoesNotExist()

        // the same week keeps the record
        runBlocking { signInConfigure() }
        assertTrue(wallet.getSignIn(today()).toString().contains("true"))

        // the same day again: no second sign-in is offered
        compose.runOnIdle { round = 2 }
        compose.onNodeWithText("Check in").assertIsNotEnabled()
        assertEquals(3000, wallet.getCoinBalance())

        // a record of an earlier week is read as empty on a weekday too, with no start-up in between
        wallet.signInConfigure(Clock.System.now() - 7.days)
        wallet.setSignIn(SignIn(mon = true))
        assertEquals(SignIn(), wallet.getSignIn(DayOfWeek.MONDAY))
    }

    @Test
    fun signInConfigureNeedsKoin() {
        assertThrows(IllegalStateException::class.java) { runBlocking { signInConfigure() } }
    }
}

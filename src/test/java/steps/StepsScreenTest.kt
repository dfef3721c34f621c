package steps

import android.app.Application
import android.content.Context
import android.os.Looper
import android.os.PowerManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import ads.reward.PreferencesStore
import app.data.StepRecordRepository
import app.notification.IgnoreBatteryOptimizationRequester
import app.proxy.CoroutineHelper
import app.remote.AccountRepository
import app.remote.ConfigRepository
import app.remote.DataRepository
import app.remote.UserRepository
import app.remote.loadRemoteConfigDefaults
import app.report2.AdConfigRepository
import app.steps.BalanceRepository
import app.steps.StepStore
import app.welvevan.AdManager
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.db.StepAppDB
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import com.lorbetix.step.data.kvstore.WalletBizKv
import com.roudikk.guia.core.Navigator
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.todayIn
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.android.controller.ActivityController
import permission.PermissionManager

/** The Steps tab (StepsScreen) with its real view model: too few steps to exchange. */
@RunWith(RobolectricTestRunner::class)
class StepsScreenTest {
    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var db: StepAppDB
    private var activity: ActivityController<ComponentActivity>? = null
    private val viewModels = ViewModelStore()
    private val opened = mutableListOf<String>()

    @Before
    fun setUp() {
        CoroutineHelper.appContext = context
        MMKV.initialize(context)
        loadRemoteConfigDefaults(context)
        db = Room.inMemoryDatabaseBuilder(context, StepAppDB::class.java).allowMainThreadQueries().build()
        // the permission and battery dialogs stay away: both are granted
        shadowOf(context as Application).grantPermissions("android.permission.ACTIVITY_RECOGNITION")
        shadowOf(context.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(context.packageName, true)
        val userData = UserOperateDataKv(context)
        startKoin {
            modules(module {
                single { AccountRepository(userData) }
                single { AdManager(UserRepository(), DataRepository(), userData) }
                single { PermissionManager() }
                single { IgnoreBatteryOptimizationRequester() }
                single { ConfigRepository(UserRepository()) }
            })
        }
    }

    @After
    fun tearDown() {
        activity?.pause()?.stop()?.destroy()
        viewModels.clear()
        stopKoin()
        db.close()
    }

    private fun show(steps: Int): StepsViewModel {
        val records = StepRecordRepository(db.stepDao())
        val zone = TimeZone.currentSystemDefault()
        runBlocking { records.saveHour(Clock.System.todayIn(zone).atStartOfDayIn(zone), steps) }
        val settings = UserSettingsDataKv()
        settings.changeMeasurementUnit(MeasurementUnit.Metric)
        settings.changeStepLength(cm = 70f, mus = MeasurementUnit.Metric)
        settings.changeBodyWeight(kg = 70f, mus = MeasurementUnit.Metric)
        val userData = UserOperateDataKv(context)
        // as app/di/FactoryDefinitions builds it
        val viewModel = ViewModelProvider(viewModels, viewModelFactory { initializer { WalletUseCase(
            BalanceRepository(),
            AdConfigRepository(StepStore(MMKV.mmkvWithID("step_track_mmkv_store")), records),
            settings,
            userData,
            WalletBizKv(),
            PreferencesStore(context, UserRepository(), userData),
            DataRepository(),
        ) } })[WalletUseCase::class.java]
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = controller
        controller.get().setContent {
            StepsScreen(
                Navigator(),
                { opened += "goal" },
                { opened += "signIn" },
                { opened += "exchange" },
                { opened += "newUser$it" },
                { opened += "noEnoughSteps" },
                { opened += "stageOne" },
                { opened += "stageTwo" },
                {}, {}, {},
                { from, coins, _ -> opened += "rewarded $from $coins" },
                viewModel,
            )
        }
        // the screen also loads its data on resume (StepsDialogs' lifecycle observer)
        viewModel.loadDashboard(context)
        waitUntil { !viewModel.activeState.value && viewModel.container.stateFlow.value.tasks.isNotEmpty() }
        composeRule.waitForIdle()
        return viewModel
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // frames (recomposition, effects) need the clock to move
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    @Test
    fun exchangingTooFewStepsOpensNotEnoughSteps() {
        show(60)
        opened.clear()
        composeRule.onNodeWithText("Exchange coins").performClick()
        waitUntil { opened.isNotEmpty() }
        composeRule.waitForIdle()
        assertEquals(listOf("noEnoughSteps"), opened)
    }
}

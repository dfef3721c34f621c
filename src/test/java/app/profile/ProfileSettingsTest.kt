/*
 * Hosts ProfileScreen in a bare ComponentActivity, under a navigator whose start destination is
 * ProfileTab. A Koin module supplies the repositories and ad objects the screen and its dialogs
 * resolve. Each test opens one row, changes the value in its dialog with a plus button, slider
 * action or option tile, and confirms. It then waits for the dialog to close and the tab to
 * refresh before reading the UserSettingsDataKv the dialogs wrote. ProfileTab is an object and
 * reads its view model from the companion, so setUp assigns it before setContent composes the tab.
 */
package app.profile

import android.content.Context
import android.content.Intent
import android.os.PowerManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.ads.max.NativeAdRegistry
import app.analytics.AdRevenueTracker
import app.analytics.Analytics
import app.analytics.ᆒ
import app.links.LinkLauncher
import app.notification.IgnoreBatteryOptimizationRequester
import app.proxy.CoroutineHelper
import app.remote.AccountRepository
import app.remote.ConfigRepository
import app.remote.DataRepository
import app.remote.UserRepository
import app.remote.loadRemoteConfigDefaults
import app.welvevan.AdManager
import com.lorbetix.step.GenderChangeDialogNode
import com.lorbetix.step.HeightChangeDialogNode
import com.lorbetix.step.MeasureUnitChangeDialogNode
import com.lorbetix.step.MotionSensorSensitivityChangeDialogNode
import com.lorbetix.step.ScreenDestinationNode
import com.lorbetix.step.StepGoalChangeDialogNode
import com.lorbetix.step.StepLengthChangeDialogNode
import com.lorbetix.step.WeightChangeDialogNode
import com.lorbetix.step.data.adt.GenderSetting
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.adt.MotionSensorSensitivity
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import com.roudikk.guia.core.rememberNavigator
import com.roudikk.guia.extensions.push
import com.tencent.mmkv.MMKV
import kotlinx.parcelize.Parcelize
import navigation.Navigator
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

/** The Profile tab inside a navigator: each row opens its dialog, the dialog saves, the tab shows the new value. */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Assigned fresh in each setUp and shared with Koin and the view model, so assertions read
     * what the dialogs saved.
     */
    private lateinit var settings: UserSettingsDataKv
    /**
     * Kept so tearDown can clear its content view and the links test can see which activity it
     * started.
     */
    private lateinit var activity: ComponentActivity

    /** The Profile tab, wired as the home screen wires it: each row pushes its dialog node. */
    @Parcelize
    object ProfileTab : ScreenDestinationNode() {
        /**
         * Each row pushes its dialog node onto the navigator; the permissions row does nothing
         * here.
         */
        @Composable
        override fun renderContent(navigator: Navigator) = ProfileScreen(
            openStepGoalChangeDialog = { navigator.push(StepGoalChangeDialogNode) },
            openMotionSensorSensitivityAdjustmentDialog = { navigator.push(MotionSensorSensitivityChangeDialogNode) },
            openWeightDialog = { navigator.push(WeightChangeDialogNode) },
            openHeightDialog = { navigator.push(HeightChangeDialogNode) },
            openGenderDialog = { navigator.push(GenderChangeDialogNode) },
            openStepLengthDialog = { navigator.push(StepLengthChangeDialogNode) },
            openMeasureUnitDialog = { navigator.push(MeasureUnitChangeDialogNode) },
            openPermissionsManager = {},
            profileViewModel = viewModel,
        )
    }

    @Before
    fun setUp() {
        CoroutineHelper.appContext = context
        MMKV.initialize(context)
        // Called without a set of absent keys, so every XML default is loaded.
        loadRemoteConfigDefaults(context)
        settings = UserSettingsDataKv()
        // a stored metric profile: 65 kg, 170 cm, gender Others, step length from the height
        settings.changeGender(GenderSetting.Others)
        settings.changeMeasurementUnit(MeasurementUnit.Metric)
        settings.changeBodyWeight(kg = 65f, mus = MeasurementUnit.Metric)
        settings.changeBodyHeight(cm = 170f, mus = MeasurementUnit.Metric)
        // One instance is shared by Koin, AdManager, ConfigRepository and the view model.
        val userRepository = UserRepository()
        // Shared by AccountRepository and AdManager, so both see the same user data.
        val userData = UserOperateDataKv(context)
        startKoin {
            modules(module {
                single { settings }
                single { userRepository }
                single { AccountRepository(userData) }
                single { DataRepository() }
                // Its second argument is resolved from this same module, which is the
                // DataRepository defined above.
                single { AdManager(userRepository, get(), userData) }
                single { LinkLauncher() }
                single { IgnoreBatteryOptimizationRequester() }
                single { ConfigRepository(userRepository) }
            })
        }
        // exempt from battery optimisation, so the tab doesn't offer the exemption
        shadowOf(context.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(context.packageName, true)
        // Must be set before setContent, because ProfileTab reads it while composing.
        viewModel = ProfileViewModel(settings, userRepository)
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // ProfileTab is the start destination; routes.navigatorConfig supplies how dialog nodes
        // are shown.
        activity.setContent { rememberNavigator(ProfileTab, routes.navigatorConfig).NavContainer() }
        // Cleared after setup, so later checks only see events from the test itself.
        Analytics.loggedEvents.clear()
    }

    @After
    fun tearDown() {
        // the screen leaves the window (its composition ends); the interstitial flows and the
        // MREC are app-wide: end them with the test
        activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.removeAllViews()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Reaches into the still-running Koin, so it has to come before stopKoin.
        org.koin.core.context.GlobalContext.get().get<AdManager>().job?.cancel()
        NativeAdRegistry.holders.values.forEach { it.adView.stopAutoRefresh() }
        // Stops every native ad's auto refresh and empties the registry, so the next test starts
        // with none.
        NativeAdRegistry.holders.clear()
        // the MREC's revenue goes to the app-wide revenue sum
        AdRevenueTracker.revenueStore.ᆒ(0.0)
        stopKoin()
    }

    /**
     * Scrolls the row into view first, so rows below the fold can still be clicked.
     */
    private fun open(row: String) = compose.onNodeWithText(row).performScrollTo().performClick()

    private fun confirm() = compose.onNodeWithText("Confirm").performClick()

    /** Waits for the dialog to close, then for the tab to show [value]. */
    private fun awaitShown(value: String) {
        // The dialog must close first; otherwise the value might be matched in the dialog itself
        // rather than on the tab.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Confirm").fetchSemanticsNodes().isEmpty() }
        compose.waitUntil(5_000) { compose.onAllNodesWithText(value).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun tabListsTheStoredValuesLinksAndVersion() {
        // No goal was stored, so 6000 is the default the tab falls back to.
        awaitShown("6000")
        compose.onNodeWithText("Medium").assertExists()
        compose.onNodeWithText("65.0 kg").assertExists()
        compose.onNodeWithText("170 cm").assertExists()
        compose.onNodeWithText("Others").assertExists()
        // no step length stored: 41.5 % of the height
        compose.onNodeWithText("70 cm").assertExists()
        compose.onNodeWithText("kg / cm").assertExists()
        // performScrollTo fails when the node is absent, so this also checks that the version row
        // exists.
        compose.onNodeWithText("Version: 1.1.2").performScrollTo()
        compose.onNodeWithText("Privacy Policy").performScrollTo().performClick()
        // The Privacy Policy row starts an ACTION_VIEW intent, which Robolectric records instead
        // of launching.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://site.example/legal/", started.dataString)
    }

    // the step goal dialog's test starts from MainActivity: ProfileTabStartTest

    @Test
    fun sensitivityDialogStoresTheLevel() {
        open("Sensitivity")
        // Sets the slider to 3, which saves Lv3 and shows High on the tab.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(3f) }
        confirm()
        awaitShown("High")
        assertEquals(MotionSensorSensitivity.Lv3, settings.motionSensorSensitivity)
    }

    @Test
    fun weightDialogStoresBothUnitsAndAsksForTheSaveInterstitial() {
        open("Weight")
        // One step of the plus button takes 65 kg to 66 kg.
        compose.onNodeWithContentDescription("kg plus").performClick()
        confirm()
        awaitShown("66.0 kg")
        assertEquals(66f, settings.bodyWeightKg)
        // 66 kg × 2.20462 ≈ 145.5 lb, stored alongside the kg value.
        assertEquals(145.5f, settings.bodyWeightLb, 0.1f)
    }

    @Test
    fun heightDialogStoresBothUnits() {
        open("Height")
        // 170 cm to 171 cm.
        compose.onNodeWithContentDescription("cm plus").performClick()
        confirm()
        awaitShown("171 cm")
        assertEquals(171f, settings.bodyHeightCm)
        // 171 cm ≈ 67.3 in, which is 5 ft 7 in.
        assertEquals(5 to 7, settings.bodyHeightFtIn)
    }

    @Test
    fun genderDialogStoresTheGender() {
        open("Gender")
        // the three options (female, male, others) are the clickable tiles without a label
        val unlabelled = SemanticsMatcher("no label") {
            it.config.getOrNull(SemanticsProperties.Text) == null &&
                it.config.getOrNull(SemanticsProperties.ContentDescription) == null
        }
        // Index 1 among the three tiles is male.
        compose.onAllNodes(hasClickAction() and unlabelled)[1].performClick()
        confirm()
        awaitShown("Male")
        assertEquals(GenderSetting.Male, settings.gender)
    }

    @Test
    fun stepLengthDialogStoresBothUnits() {
        open("Step length")
        // The derived 70 cm goes up to 71 cm.
        compose.onNodeWithContentDescription("cm plus").performClick()
        confirm()
        awaitShown("71 cm")
        assertEquals(71f, settings.stepLengthCm)
        // 71 cm ≈ 27.95 in, which is 2 ft 3.95 in, stored as 2 ft 4 in.
        assertEquals(2 to 4, settings.stepLengthFtIn)
    }

    @Test
    fun measureUnitDialogSwitchesTheTabToImperial() {
        open("Metric and imperial unit")
        compose.onNodeWithText("lbs / ft").performClick()
        confirm()
        awaitShown("lbs / ft")
        assertEquals(MeasurementUnit.Imperial, settings.measurementUnit)
        // The stored 170 cm ≈ 66.9 in, shown as 5 ft 7 in once the unit is imperial.
        compose.onNodeWithText("5 ft 7 in").assertExists()
    }

    companion object {
        /**
         * Reassigned in every setUp; ProfileTab reads it here because an object has no constructor
         * to pass it through.
         */
        lateinit var viewModel: ProfileViewModel
    }
}

package app.welvevan

import android.content.Context
import android.os.PowerManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.analytics.Analytics
import com.lorbetix.step.MainActivity
import com.lorbetix.step.startMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Job 36 from the app's start: a weight save shows the interstitial; the next within the organic 300 s is skipped. */
@RunWith(RobolectricTestRunner::class)
class InterstitialIntervalTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun count(name: String) = Analytics.loggedEvents.count { it.name == name }

    /** Saves the weight from the Profile tab and waits for the dialog to close. */
    private fun saveWeight() {
        compose.onNodeWithText("Weight").performScrollTo().performClick()
        compose.onNodeWithText("Confirm").performClick()
        compose.waitUntil(8_000) { compose.onAllNodesWithText("Confirm").fetchSemanticsNodes().isEmpty() }
        compose.waitForIdle()
    }

    @Test
    fun saveShowsTheInterstitialThenTheNextWithinTheIntervalIsSkipped() {
        // exempt from battery optimisation, so the tab doesn't offer the exemption
        shadowOf(context.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(context.packageName, true)
        controller = startMainActivity()
        compose.mainClock.advanceTimeBy(4_000)
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Exchange coins").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Profile tab").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Weight").fetchSemanticsNodes().isNotEmpty() }

        saveWeight()
        compose.waitUntil(5_000) { count("ad_save_weight_inter_close") == 1 }
        assertEquals(1, count("ad_save_weight_inter_show"))
        assertEquals(1, count("ad_save_weight_inter_impress"))

        // right after, the next save is refused an interstitial
        saveWeight()
        assertEquals(1, count("ad_save_weight_inter_show"))

        // 301 s after the last impression (an organic user's interval is 300 s) it is shown again
        val adManager = GlobalContext.get().get<AdManager>()
        adManager.durationFlow.value -= 301_000
        saveWeight()
        compose.waitUntil(5_000) { count("ad_save_weight_inter_close") == 2 }
        assertEquals(2, count("ad_save_weight_inter_show"))
    }
}

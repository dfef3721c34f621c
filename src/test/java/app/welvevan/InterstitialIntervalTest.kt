/*
 * Runs the app from launch, saves the weight from the Profile tab and checks the interstitial
 * frequency limit by counting the ad's analytics events. The first save shows the ad. After the
 * interval is wound back, a second save shows another. A save right after that is refused, which
 * shows up as SkipState on AdManager's event channel. AdManager is taken from Koin's global
 * context, and the test lowers its durationFlow instead of waiting out the interval.
 */
package app.welvevan

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.analytics.Analytics
import com.lorbetix.step.MainActivity
import com.lorbetix.step.startAtHome
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.util.Collections

/** From the app's start: a weight save shows the interstitial; the next within an organic user's 300 s is skipped. */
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

    /** How often [name] was logged, once the main thread (where the ad's callbacks arrive) is idle. */
    private fun count(name: String): Int {
        compose.waitForIdle()
        // Analytics.loggedEvents accumulates over the whole run, so these are running totals:
        // shown is the cumulative number of ads, 1 and then 2.
        return Analytics.loggedEvents.count { it.name == name }
    }

    /** Saves the weight from the Profile tab. */
    private fun saveWeight() {
        compose.onNodeWithText("Weight").performScrollTo().performClick()
        compose.onNodeWithText("Confirm").performClick()
    }

    /** Saves the weight and waits for the interstitial to close, and with it the dialog. */
    private fun saveWeightWithAnAd(shown: Int) {
        saveWeight()
        compose.waitUntil(8_000) { compose.onAllNodesWithText("Confirm").fetchSemanticsNodes().isEmpty() }
        // The close event is awaited first. show and impress must then match it, so each ad was
        // shown and impressed exactly once.
        compose.waitUntil(5_000) { count("ad_save_weight_inter_close") == shown }
        assertEquals(shown, count("ad_save_weight_inter_show"))
        assertEquals(shown, count("ad_save_weight_inter_impress"))
    }

    @Test
    fun saveShowsTheInterstitialThenTheNextWithinTheIntervalIsSkipped() {
        controller = compose.startAtHome(context)
        compose.onNodeWithContentDescription("Profile tab").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Weight").fetchSemanticsNodes().isNotEmpty() }

        saveWeightWithAnAd(1)
        // 301 s after the last impression (an organic user's interval is 300 s) the next save shows one again
        val adManager = GlobalContext.get().get<AdManager>()
        // 301_000 ms is 301 s, one second past the organic 300 s interval, so the next save is
        // allowed an ad.
        adManager.durationFlow.value -= 301_000
        saveWeightWithAnAd(2)

        // right after, the next save is refused an interstitial: the ad flow reports the skip
        val states = Collections.synchronizedList(mutableListOf<AdState>())
        // Collection runs on GlobalScope, off the test thread, which is why states is a
        // synchronized list. The watcher starts before the save so it is already listening when
        // the skip is reported.
        val watcher = GlobalScope.launch { adManager.eventChannel.collect { states += it } }
        saveWeight()
        compose.waitUntil(8_000) { SkipState.INSTANCE in states }
        watcher.cancel()
        // The show count is still 2, so the third save showed no ad.
        assertEquals(2, count("ad_save_weight_inter_show"))
    }
}

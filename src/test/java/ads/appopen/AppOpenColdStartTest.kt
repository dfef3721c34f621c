/*
 * Launches MainActivity under Robolectric with the Compose clock under manual control, and follows
 * the cold-start app-open ad. It confirms the splash text is up after one frame, then waits for
 * the ad's close event while draining the main looper. It checks the show, impression and close
 * events in that order, and finally confirms the splash has given way to Home.
 */
package ads.appopen

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.analytics.Analytics
import com.lorbetix.step.MainActivity
import com.lorbetix.step.startMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** From the launcher: the cold start shows the MAX app-open ad within the splash's 3.3 s; Home follows when it closes. */
@RunWith(RobolectricTestRunner::class)
class AppOpenColdStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun coldStartShowsTheAppOpenAdThenHome() {
        // With auto-advance off, frames and timers move only when the test advances the clock, so
        // the splash cannot end before the checks.
        compose.mainClock.autoAdvance = false
        controller = startMainActivity()
        compose.mainClock.advanceTimeByFrame()
        // single() fails unless exactly one splash text node exists.
        compose.onAllNodesWithText("Walk more, earn more").fetchSemanticsNodes().single()

        // a second into the splash the ad has loaded and shown; Home is up once it has closed
        compose.mainClock.advanceTimeBy(1_000)
        compose.waitUntil(5_000) {
            // Idling the main looper runs the ad callbacks posted to it, and those callbacks log
            // the events the condition looks for.
            shadowOf(Looper.getMainLooper()).idle()
            Analytics.loggedEvents.any { it.name == "ad_app_open_close" }
        }
        val shown = listOf("ad_app_open_show", "ad_app_open_impress", "ad_app_open_close")
        // Filtering to the three names keeps their logged order, so the equality checks both the
        // order and that each fired exactly once.
        assertEquals(shown, Analytics.loggedEvents.map { it.name }.filter { it in shown })
        // Another 500 ms lets the screen switch to Home after the close.
        compose.mainClock.advanceTimeBy(500)
        assertEquals(0, compose.onAllNodesWithText("Walk more, earn more").fetchSemanticsNodes().size)
        assertEquals(1, compose.onAllNodesWithText("Exchange coins").fetchSemanticsNodes().size)
    }
}

/*
 * Runs MainActivity from launch until the new-user reward dialog appears, then checks its MREC.
 * Impressions are counted from the logged analytics events, and the Dialog holder's ad view must
 * be attached to a window. Manual clock steps then bracket the refresh interval to show exactly
 * one reload.
 */
package app.ads.max

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.analytics.Analytics
import com.lorbetix.step.MainActivity
import com.lorbetix.step.startMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** From the app's start: the new-user reward dialog shows the dialog MREC, reloaded 30 s after its impression. */
@RunWith(RobolectricTestRunner::class)
class MrecAdTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Counts every impression logged so far, so the number grows by one per shown ad.
     */
    private fun impressions() = Analytics.loggedEvents.count { it.name == "ad_newuser_native_impress" }

    @Test
    fun rewardDialogShowsTheDialogMrecAndRefreshesIt() {
        controller = startMainActivity()
        // the system gives the window focus; the start-up check opens the new-user reward only when focused
        controller!!.windowFocusChanged(true)
        // 4,000 ms carries the clock past the 3,300 ms splash.
        compose.mainClock.advanceTimeBy(4_000)
        compose.waitUntil(5_000) { compose.onAllNodesWithText("New user reward").fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(5_000) { impressions() == 1 }
        // the MREC is on screen with the dialog
        assertTrue(NativeAdRegistry.holders.getValue(AdPlacement.Dialog).adView.isAttachedToWindow)

        // the refresh interval (30 s) after its impression the dialog's MREC loads a new ad
        compose.mainClock.autoAdvance = false
        // Auto-advance is now off, so only these steps move time. 29 s is still under the 30 s
        // interval, which leaves one impression.
        compose.mainClock.advanceTimeBy(29_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, impressions())
        // 29 + 2 = 31 s is past the interval, so the reload's impression makes the count two.
        compose.mainClock.advanceTimeBy(2_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, impressions())
    }
}

/*
 * Checks that AdRevenueTracker adds up per-ad revenue across formats and logs one threshold event.
 * The event carries the running total and the format of the ad that crossed the threshold, and the
 * sum then restarts from zero.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.proxy.CoroutineHelper
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdRevenueTrackerTest {
    @Test
    fun revenueIsSummedAndTheThresholdEventLoggedOnce() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The app context, MMKV and a cleared event log are set before the first track call, so
        // only this test's events are counted.
        CoroutineHelper.appContext = context
        MMKV.initialize(context)
        Analytics.loggedEvents.clear()
        fun events() = Analytics.loggedEvents.filter { it.name == "Total_Ads_Revenue_001" }

        AdRevenueTracker.trackAdRevenue("INTER", 0.004, "AppLovin", "USD")
        AdRevenueTracker.trackAdRevenue("INTER", 0.004, "AppLovin", "USD")
        // 0.004 + 0.004 = 0.008, which is still under the threshold, so no event is logged.
        assertEquals(0, events().size)

        AdRevenueTracker.trackAdRevenue("MREC", 0.003, "AppLovin", "USD")
        // 0.008 + 0.003 = 0.011 reaches the threshold: one event, valued at the sum. The threshold
        // therefore lies above 0.008 and at or below 0.011.
        assertEquals(1, events().size)
        val params = events().single().params as Bundle
        assertEquals(0.011, params.getDouble("value"), 1e-9)
        assertEquals("MREC", params.getString("adFormat"))

        // the sum starts again from zero after the event
        AdRevenueTracker.trackAdRevenue("INTER", 0.004, "AppLovin", "USD")
        // The sum restarted at zero, so 0.004 alone logs nothing new.
        assertEquals(1, events().size)
    }
}

/*
 * Runs under the Russian locale. It runs the app's start-up provider so the ad manager from Koin
 * holds a splash ad, then back-dates that ad so it counts as expired. It then launches
 * MainActivity and checks that the failed show logs its error event and that the splash still ends
 * in Home.
 */
package ads.appopen

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.startup.InitializationProvider
import app.analytics.Analytics
import com.lorbetix.step.MainActivity
import com.lorbetix.step.startMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import thirdparty.ThirdPartyAdManager

/** For RU users: a held Bigo splash ad that fails to show (it expired) lets the splash end in Home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-rRU")
class BigoSplashErrorTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun anExpiredBigoSplashAdErrorsThenTheSplashEndsInHome() {
        // the app's start-up loads the Bigo splash ad; it was loaded over an hour ago
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.lorbetix.step.androidx-startup")
        // Draining the main looper lets the start-up work queued there, including the ad load,
        // finish before the ad is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test at once if start-up left no ad held.
        val held = GlobalContext.get().get<ThirdPartyAdManager>().ad!!
        // loadedAt is private, so reflection sets it. A value of 0 makes the ad's age equal the
        // whole current wall-clock time in milliseconds, far beyond an hour.
        held.javaClass.getDeclaredField("loadedAt").apply { isAccessible = true }.setLong(held, 0L)

        compose.mainClock.autoAdvance = false
        controller = startMainActivity()
        // One second in, the splash has tried to show the held ad.
        compose.mainClock.advanceTimeBy(1_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("ad_app_open_error_bigo" in Analytics.loggedEvents.map { it.name })

        // the splash runs its 3.3 s, then Home
        compose.mainClock.advanceTimeBy(3_000)
        // By now 1,000 + 3,000 = 4,000 ms have passed, beyond the 3,300 ms splash. So the splash
        // text must be gone and Home's text shown once.
        assertEquals(0, compose.onAllNodesWithText("Walk more, earn more").fetchSemanticsNodes().size)
        assertEquals(1, compose.onAllNodesWithText("Exchange coins").fetchSemanticsNodes().size)
    }
}

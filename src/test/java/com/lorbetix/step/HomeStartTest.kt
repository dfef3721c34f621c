/*
 * Starts the app as the launcher does, walks it from the splash to Home, then taps each bottom-bar
 * tab and waits for that tab's own text. The top-level helpers are shared across this package's
 * tests. startMainActivity creates the start-up provider and drains the main looper before
 * building MainActivity. startAtHome also marks the app exempt from battery optimisation and runs
 * the clock past the splash. waitForText matches substrings. With createEmptyComposeRule, the rule
 * finds whatever content the activity sets, so the helper builds the activity and tearDown
 * destroys it.
 */
package com.lorbetix.step


import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.analytics.Analytics
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The launcher starts MainActivity; the splash gives way to Home on Steps; the bar switches the tabs. */
@RunWith(RobolectricTestRunner::class)
class HomeStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    /** A tab's text shows once the tab's cross-fade has run and its state has loaded (off the main thread). */
    private fun waitForTab(text: String) = compose.waitUntil(5_000) {
        // useUnmergedTree also finds text inside nodes whose semantics are merged into a parent,
        // such as a button's label.
        compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun splashThenHomeOnStepsThenEachTab() {
        // the splash's clock is held still to see it, then run past its 3.3 s
        compose.mainClock.autoAdvance = false
        controller = startMainActivity()
        // One frame is enough to compose the splash.
        compose.mainClock.advanceTimeByFrame()
        compose.onNodeWithText("Walk more, earn more").assertExists()
        compose.onNodeWithText("Step Rewards").assertExists()

        // 4_000 ms runs past the splash's 3.3 s. autoAdvance is then turned back on so Home's
        // loading and animations proceed by themselves.
        compose.mainClock.advanceTimeBy(4_000)
        compose.mainClock.autoAdvance = true
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Exchange coins").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Walk more, earn more").assertDoesNotExist()
        // the start is logged with its source
        compose.waitUntil(5_000) { Analytics.loggedEvents.toList().any { it.name == "start_up_from_launcher" } }

        compose.onNodeWithContentDescription("Profile tab").performClick()
        waitForTab("Step goal")

        compose.onNodeWithContentDescription("Wallet tab").performClick()
        waitForTab("Withdraw")

        compose.onNodeWithContentDescription("Reports tab").performClick()
        waitForTab("Day reports")

        compose.onNodeWithContentDescription("Steps tab").performClick()
        waitForTab("Exchange coins")
    }
}

/** Starts the app as the launcher does (or as a tap on a notification carrying [intent]): the manifest's start-up provider first, then MainActivity. */
@JvmOverloads
fun startMainActivity(intent: Intent? = null): ActivityController<MainActivity> {
    val app = ApplicationProvider.getApplicationContext<App>()
    // Start-up runs before the activity exists, as it does when the provider is created at process
    // start. Idling the looper runs what start-up posted.
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.lorbetix.step.androidx-startup")
    shadowOf(Looper.getMainLooper()).idle()
    // With no intent given, this is the launcher's MAIN/LAUNCHER intent aimed at MainActivity. A
    // notification's intent replaces it entirely.
    val launcher = intent ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
    // Robolectric's setup() takes the activity through create, start, postCreate, resume and
    // visible.
    return Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
}

/** Starts the app from the launcher and waits for Home past the splash. */
fun ComposeTestRule.startAtHome(context: Context): ActivityController<MainActivity> {
    // exempt from battery optimisation, so no resume prompt comes in between
    shadowOf(context.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(context.packageName, true)
    val controller = startMainActivity()
    // Moves the compose clock past the splash's 3.3 s.
    mainClock.advanceTimeBy(4_000)
    waitForText("Exchange coins")
    return controller
}

/**
 * Waits up to 10 s. Substring matching counts the text even when it is part of a longer label.
 */
fun ComposeTestRule.waitForText(text: String) =
    waitUntil(10_000) { onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

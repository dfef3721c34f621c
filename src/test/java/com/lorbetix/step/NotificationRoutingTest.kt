/*
 * Checks that a notification tap routes by its destination code. tap builds the content intent
 * with the extras the app reads. tapNotification brings a stopped activity back through newIntent,
 * while the second test starts the app with the intent, so the route is taken after the splash.
 * Routing is judged by the game board's text replacing Home's "Exchange coins", and the start's
 * source by the logged event names.
 */
package com.lorbetix.step

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ApplicationProvider
import app.analytics.Analytics
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** A notification tap, reaching the app in the background or starting it, opens the screen of its code and is logged. */
@RunWith(RobolectricTestRunner::class)
class NotificationRoutingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Substring and unmerged-tree matching let a label such as "Plays left today: 5" be found
     * inside a longer merged text.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** The polling notification's content intent (PollingNotifier). */
    private fun tap(code: Int) = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        .putExtra("NotiPendingIntentPassedToIntentExtra_click_from", "cus_noti")
        .putExtra("extra_key_noti_nav_destination", code)
        .putExtra("extra_key_noti_id", 7)
        .putExtra("extra_key_click_for_event_records", arrayListOf("click_cus_noti"))

    /** The app in the background (stopped); the tap brings it back: restart, start, the new intent, resume. */
    private fun tapNotification(code: Int) {
        controller = startMainActivity()
        waitForText("Exchange coins")
        // Home is waited for first, so the tap lands on a started app. pause and stop put it in
        // the background, and restart is the first step of coming back.
        controller!!.pause().stop().restart()
        // newIntent delivers the tap to the existing activity before resume, so the route is taken
        // without creating a new activity.
        controller!!.newIntent(tap(code)).resume()
    }

    @Test
    fun code4OpensTheSlotMachine() {
        tapNotification(4)

        // game 2's board: its play button and today's 5 plays
        waitForText("Plays left today: 5")
        compose.onNodeWithText("Play", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("Exchange coins").assertDoesNotExist()
        // a hot start from the notification
        assertTrue(Analytics.loggedEvents.any { it.name == "start_up_from_cus_noti_hot" })
    }

    @Test
    fun aTapThatStartsTheAppOpensItsScreenAfterTheSplashAndIsLogged() {
        // Clears any events already logged, so only this start's events are checked.
        Analytics.loggedEvents.clear()
        controller = startMainActivity(tap(4))
        // Runs past the splash's 3.3 s; the tapped route opens after it.
        compose.mainClock.advanceTimeBy(4_000)
        waitForText("Plays left today: 5")
        compose.onNodeWithText("Exchange coins").assertDoesNotExist()
        val events = Analytics.loggedEvents.map { it.name }
        assertTrue(events.containsAll(listOf("start_up_from_cus_noti", "click_cus_noti")))
    }

    @Test
    fun code5OpensTheScratchCardWhichRevealsWhenScratchedFarEnough() {
        tapNotification(5)
        waitForText("Plays left today: 10")

        // Play spends one of the day's plays: 10 becomes 9.
        compose.onNodeWithText("Play", useUnmergedTree = true).performClick()
        waitForText("Plays left today: 9")
        // scratched far enough: the card shows its prize
        compose.onNodeWithContentDescription("scratch card").performTouchInput { swipeRight() }
        waitForText("1500")
    }
}

package com.lorbetix.step

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** Job 31: a notification tap reaching the running app opens the screen of its code. */
@RunWith(RobolectricTestRunner::class)
class NotificationRoutingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun tapNotification(code: Int) {
        controller = startMainActivity()
        waitForText("Exchange coins")
        val tap = Intent(controller!!.get(), MainActivity::class.java)
            .putExtra("extra_key_noti_nav_destination", code)
            .putExtra("extra_key_noti_id", 7)
        controller!!.newIntent(tap)
    }

    @Test
    fun code4OpensTheSlotMachine() {
        tapNotification(4)

        // game 2's board: its play button and today's 5 plays
        waitForText("Plays left today: 5")
        compose.onNodeWithText("Play", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("Exchange coins").assertDoesNotExist()
    }

    @Test
    fun code5OpensTheScratchCardWhichRevealsWhenScratchedFarEnough() {
        tapNotification(5)
        waitForText("Plays left today: 10")

        compose.onNodeWithText("Play", useUnmergedTree = true).performClick()
        waitForText("Plays left today: 9")
        // scratched far enough: the card shows its prize (the clock is held: the reward dialog's animation runs on)
        compose.mainClock.autoAdvance = false
        compose.onNodeWithContentDescription("scratch card").performTouchInput { swipeRight() }
        val end = System.currentTimeMillis() + 5_000
        while (compose.onAllNodesWithText("1500", useUnmergedTree = true).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < end) { "the card did not reveal" }
            Thread.sleep(20)
            compose.mainClock.advanceTimeByFrame()
        }
    }
}

package com.lorbetix.step

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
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

    @Test
    fun code4OpensTheSlotMachine() {
        controller = startMainActivity()
        waitForText("Exchange coins")

        val tap = Intent(controller!!.get(), MainActivity::class.java)
            .putExtra("extra_key_noti_nav_destination", 4)
            .putExtra("extra_key_noti_id", 7)
        controller!!.newIntent(tap)

        // game 2's board: its play button and today's 5 plays
        waitForText("Plays left today: 5")
        compose.onNodeWithText("Play", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("Exchange coins").assertDoesNotExist()
    }
}

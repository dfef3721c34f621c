/*
 * Exercises the app's Navigator wrapper, configured with routes.navigatorConfig, on a bare
 * ComponentActivity. A screen is pushed over the first, then a dialog over that. The dialog is
 * dismissed by back but not by a scrim tap. Pops then return to the start, until pop reports false
 * on the last entry. The three destinations are Parcelize objects, each rendering only a text the
 * test looks for.
 */
package com.lorbetix.step

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import com.roudikk.guia.core.Dialog
import com.roudikk.guia.core.rememberNavigator
import com.roudikk.guia.extensions.pop
import com.roudikk.guia.extensions.push
import kotlinx.parcelize.Parcelize
import navigation.DialogOptions
import navigation.Navigator
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigatorTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Parcelize
    object FirstScreen : ScreenDestinationNode() {
        @Composable
        override fun renderContent(navigator: Navigator) = Text("first screen")
    }

    @Parcelize
    object SecondScreen : ScreenDestinationNode() {
        @Composable
        override fun renderContent(navigator: Navigator) = Text("second screen")
    }

    @Parcelize
    object AskDialog : DialogDestinationNode(DialogOptions(6)) {
        @Composable
        override fun Content(navigator: Navigator, dialog: Dialog) = Text("a dialog")
    }

    @Test
    fun pushedScreenAndDialogShowThenPopBack() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // lateinit because the navigator is created inside the composition. It is read only in
        // runOnIdle blocks, after setContent has composed.
        lateinit var navigator: Navigator
        activity.setContent {
            // rememberNavigator keeps one navigator across recompositions, so the reference
            // captured here stays the live one.
            navigator = rememberNavigator(FirstScreen, routes.navigatorConfig)
            navigator.NavContainer()
        }
        compose.onNodeWithText("first screen").assertIsDisplayed()

        // runOnIdle performs the push on the UI thread once compose is idle. The assertions that
        // follow wait for the resulting recomposition.
        compose.runOnIdle { navigator.push(SecondScreen) }
        compose.onNodeWithText("second screen").assertIsDisplayed()
        // A pushed screen replaces the one beneath it, whereas the dialog pushed next shows over
        // the second screen.
        compose.onNodeWithText("first screen").assertDoesNotExist()

        compose.runOnIdle { navigator.push(AskDialog) }
        compose.onNodeWithText("a dialog").assertIsDisplayed()
        compose.onNodeWithText("second screen").assertIsDisplayed()
        // DialogOptions(6): a tap on the scrim does not dismiss it, back does
        compose.onRoot().performTouchInput { click(Offset(5f, 5f)) }
        compose.onNodeWithText("a dialog").assertIsDisplayed()
        // Back is sent through the activity's dispatcher, the same path the system back button
        // takes.
        compose.runOnIdle { activity.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText("a dialog").assertDoesNotExist()

        compose.runOnIdle { navigator.pop() }
        compose.onNodeWithText("first screen").assertIsDisplayed()
        compose.onNodeWithText("second screen").assertDoesNotExist()
        // the last entry stays
        compose.runOnIdle { assertFalse(navigator.pop()) }
    }
}

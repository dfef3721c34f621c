/*
 * Brings the app up from the launcher intent, runs past the splash to Home, prints every text and
 * content description in the semantics tree and draws the activity's window into a PNG. It asserts
 * nothing beyond "Exchange coins" appearing within the wait. Native graphics mode makes drawing
 * the view produce actual rendered pixels.
 */
package com.lorbetix.step

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start in Robolectric (`mvn -q -o test -Dtest=StartApp`): MainActivity comes up from the
 * launcher intent, the splash runs, then Home shows; the texts on screen are printed and a screenshot
 * is saved to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val controller = startMainActivity()
        compose.mainClock.advanceTimeBy(4_000)
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Exchange coins").fetchSemanticsNodes().isNotEmpty() }
        // Lets pending recompositions and layout settle, so the printed texts and the screenshot
        // show the same frame.
        compose.waitForIdle()

        println("Texts on screen:")
        // Starts from every root, because dialogs and popups have semantics roots of their own
        // beside the activity's.
        compose.onAllNodes(isRoot()).fetchSemanticsNodes().forEach { printTexts(it) }

        val root = controller.get().window.decorView
        // The bitmap takes the decor view's laid-out size. ARGB_8888 keeps the alpha channel.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screenshots/start.png")
        // mkdirs creates target/screenshots when it is missing. Its result is not checked, so an
        // existing folder is fine.
        png.parentFile.mkdirs()
        // PNG compression is lossless, so the quality value 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath} (${bitmap.width}x${bitmap.height})")
        // Destroyed here because this class has no tearDown.
        controller.pause().stop().destroy()
    }

    private fun printTexts(node: SemanticsNode) {
        // Text and ContentDescription are both lists. Descriptions are printed in brackets to tell
        // them apart from texts.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  " + it.text) }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { println("  [$it]") }
        // Depth-first, parent before children, so the printed order follows the tree.
        node.children.forEach { printTexts(it) }
    }
}

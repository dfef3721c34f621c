/*
 * Wraps the app's root content in MaterialTheme and then KoinContext, so everything inside sees
 * both the theme and Koin's context.
 */
package screen

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import org.koin.compose.KoinContext

object MainScreen {
    /** The app's root: the theme and the started Koin around [content]. */
    @Composable
    fun MainScreen(darkTheme: Boolean, content: @Composable () -> Unit) {
        MaterialTheme {
            KoinContext { content() }
        }
    }
}

package provide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue

/** Static holder of CompositionLocalProvider. */
object LocalsProvider {

    /** CompositionLocalProvider(value, content). */
    @JvmStatic
    fun provide(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        runtime.composeIn(composer) {
        @Suppress("UNCHECKED_CAST")
        CompositionLocalProvider(value, runtime.uncheckedCast<@Composable () -> Unit>(content))
    }
}

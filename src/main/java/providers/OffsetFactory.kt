package providers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue

/** Static holder of Compose's CompositionLocalProvider. */
object OffsetFactory {
    /** CompositionLocalProvider(value, content). */
    @Composable
    fun provide(value: ProvidedValue<*>, content: @Composable () -> Unit) = CompositionLocalProvider(value, content = content)
}

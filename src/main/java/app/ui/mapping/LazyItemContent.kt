package app.ui.mapping

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.notification.state.TypeUtils

/**
 * List item that shows the progress indicator for the given selection state.
 */
fun LazyItemContent(selected: Boolean, progress: Float): @Composable LazyItemScope.() -> Unit = {
    TypeUtils.ProgressIndicator(
        selected = selected,
        progress = progress
    )
}

/*
 * Holds ten rendering arguments from construction and forwards them to
 * CoroutineHelper.renderContent when invoked inside a composition. This lets the holder be called
 * like a composable function.
 */
package app.luckywheel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.proxy.CoroutineHelper

class ContentRenderer(
    private val items: List<*>,
    private val page: Int,
    private val pageSize: Int,
    private val count: Int,
    private val onClick: () -> Unit,
    private val onDismiss: (Int) -> Unit,
    private val scope: Modifier,
    private val flags: Int,
    private val state: MutableState<Boolean>,
    private val enabled: Boolean
) {
    /**
     * Some arguments go under other names: page as index, flags as level, scope as modifier and
     * enabled as isEnabled.
     */
    @Composable
    operator fun invoke() =
        CoroutineHelper.renderContent(
            items = items,
            index = page,
            pageSize = pageSize,
            count = count,
            onClick = onClick,
            onDismiss = onDismiss,
            isEnabled = enabled,
            state = state,
            level = flags,
            modifier = scope
        )
}

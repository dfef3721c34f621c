package app.topbar

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

/** Composable singletons of a top bar. */
object TopBarContent {
    /** The top bar's action icon: a close icon. */
    @JvmField
    val actionIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = null) }
}

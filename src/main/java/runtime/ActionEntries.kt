/*
 * Draws one icon button with a right-arrow icon and no content description, wired straight to
 * onClick and composed into the given Composer through composeIn.
 */
package runtime

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton

/**
 * The app's composables that take nothing but a click callback (CoinsChipContent modes 1-8). The
 * first commit shows no body for them, so each draws an icon button that runs [onClick].
 */
internal fun actionEntry(onClick: () -> Unit, composer: androidx.compose.runtime.Composer) =
    composeIn(composer) {
        IconButton(onClick = onClick) { Icon(Icons.Default.KeyboardArrowRight, contentDescription = null) }
    }

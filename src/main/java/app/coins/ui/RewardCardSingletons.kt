/*
 * Keeps the reward card's close-button content as one shared composable lambda, created once with
 * the object and reused by every card.
 */
package app.coins.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** The reward card's composable singletons. */
object RewardCardSingletons {
    /** The corner button's content: a white close icon. */
    @JvmField
    val buttonContent: ComposableLambda = composableLambdaInstance(-1416430532, false) { composer: androidx.compose.runtime.Composer, changed: Int ->
        if ((changed and 0xB) == 2 && composer.skipping) {
            // The flags show no change and the composer is skipping, so the icon's group stays as
            // last composed.
            composer.skipToGroupEnd()
        } else {
            // The null contentDescription leaves the icon without an accessibility label, and the
            // 6 dp padding enlarges the area around it.
            runtime.composeIn(composer) { Icon(Icons.Default.Close, null, Modifier.padding(6.dp), tint = Color.White) }
        }
    }
}

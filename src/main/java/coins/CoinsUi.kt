/*
 * Draws a reusable confirmation dialog in Compose and forwards analytics event names. CoinsDialog
 * is called with an explicit Composer and runs its body through runtime.composeIn with that
 * composer. Inside a rounded surface it shows the title, an optional subtitle, the caller's
 * content, and a Cancel/OK row. The three callbacks run only on user actions (OK, Cancel,
 * dismissal), and their return values are dropped.
 */
package coins

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import screen.ScreenState

/** Static holder of the coins dialog (CoinsDialogLambda calls it with an explicit Composer). */
object CoinsUi {
    /**
     * A dialog: [title] in [style], [subtitle], the [content] composable, then OK ([onFirst], only
     * while [enabled]) and Cancel ([onSecond]); dismissing runs [onThird]. [weight] is the share of
     * the screen width the dialog takes.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun CoinsDialog(
        onFirst: () -> Any?, onSecond: () -> Any?, onThird: () -> Any?, title: String, state: ScreenState, style: TextStyle,
        subtitle: String, enabled: Boolean, weight: Float, properties: DialogProperties, content: (Any?, Any?) -> Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = runtime.composeIn(composer) {
        // Dismissal, as the given DialogProperties allow it, calls onThird rather than onSecond,
        // so a caller can tell dismissal apart from Cancel.
        Dialog(onDismissRequest = { onThird() }, properties = properties) {
            // A weight outside 0.1..1 falls back to full width: 0.85 gives 85% of the available
            // width, while 0 or 1.5 both give 100%.
            Surface(
                Modifier.fillMaxWidth(if (weight in 0.1f..1f) weight else 1f),
                shape = RoundedCornerShape(16.dp),
            ) {
                Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text(title, style = style)
                    // An empty subtitle is skipped entirely, so it leaves no blank 12 dp gap.
                    if (subtitle.isNotEmpty()) Text(subtitle)
                    // The content is called in the explicit form, with the current Composer and a
                    // changed value of 0.
                    content(currentComposer, 0)
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        // Cancel uses the platform's localized android.R.string.cancel and is
                        // always enabled.
                        TextButton({ onSecond() }) { Text(stringResource(android.R.string.cancel)) }
                        // OK is disabled while enabled is false, so onFirst cannot run then;
                        // Cancel and dismissal still work.
                        Button({ onFirst() }, enabled = enabled) { Text(stringResource(android.R.string.ok)) }
                    }
                }
            }
        }
    }

    /** Logs an analytics event (app.analytics.Analytics.logEvent). */
    @JvmStatic
    fun logEvent(name: String) = app.analytics.Analytics.logEvent(name)
}

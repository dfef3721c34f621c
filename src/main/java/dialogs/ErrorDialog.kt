/*
 * Shows the rewarded-ad error message on a surface, with an OK button and a close button, and logs
 * an analytics event when it appears. The caller decides what OK and close do; this composable
 * only forwards the two clicks.
 */
package dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.Analytics
import com.lorbetix.step.R
import androidx.compose.runtime.LaunchedEffect

/** The rewarded ad failed to load: the error text with OK ([onFinish]) and close ([onDismiss]). */
@Composable
fun ErrorDialog(onDismiss: () -> Unit, onFinish: () -> Unit) {
    // Because the key is Unit, the effect runs once when the dialog enters composition and does
    // not run again on recomposition. The event is therefore logged once each time the dialog is
    // shown.
    LaunchedEffect(Unit) { Analytics.logEvent("show_dialog_rewarded_error") }
    Surface {
        Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.rewarded_ad_tips_error_content_1), fontSize = 17.sp)
            Spacer(Modifier.height(16.dp))
            Button(onClick = onFinish) { Text(stringResource(R.string.text_ok)) }
            TextButton(onClick = onDismiss) { Text("✕") }
        }
    }
}

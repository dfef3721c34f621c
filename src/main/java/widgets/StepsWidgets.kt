/*
 * Compose pieces for the step screens: a count badge and permission dialogs.
 * ActivityRecognitionPermissionDialog picks its title and body from string resources and passes
 * them, with its callbacks, to PermissionDialog. PermissionDialog builds a Material AlertDialog
 * with confirm and close buttons. The close button and any dismiss request both call onDismiss, so
 * the caller sees a single way out. A dismiss request comes from back, or from an outside tap when
 * dismissOnClickOutside is true.
 */
package widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.lorbetix.step.R

/** A count beside its icon (drawable [icon]); [tag] names it for tests and talkback. */
@Composable
fun CountBadge(tag: String, count: Int, icon: Int, @Suppress("UNUSED_PARAMETER") animate: Boolean) =
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The tag is the image's content description, so tests and screen readers find the badge
        // by it.
        Image(painterResource(icon), tag, Modifier.size(22.dp))
        // The count is drawn white, bold and 16 sp, with plain toString, so 1234 shows as "1234"
        // with no grouping.
        Text(count.toString(), Modifier.padding(start = 4.dp), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }

/** Asks for the physical-activity permission: confirm goes on to the system's request. */
@Composable
fun ActivityRecognitionPermissionDialog(onDismiss: () -> Unit, onConfirm: () -> Unit, dismissOnClickOutside: Boolean) =
    PermissionDialog(
        stringResource(R.string.permissions_required_text_physical_activity),
        stringResource(R.string.permissions_required_text_track_your_fitness_movements),
        onDismiss, onConfirm, dismissOnClickOutside,
    )

/** A two-button permission dialog. */
@Composable
fun PermissionDialog(title: String, text: String, onDismiss: () -> Unit, onConfirm: () -> Unit, dismissOnClickOutside: Boolean) =
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.text_confirm)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.text_close)) } },
        title = { Text(title) },
        text = { Text(text) },
        properties = DialogProperties(dismissOnClickOutside = dismissOnClickOutside),
    )

/*
 * Lays out the card that the profile's settings dialogs share: caller content centred in a column,
 * a row of two equal buttons, and a close icon in the top corner. The frame holds no state, and
 * each button only invokes its callback. Saving, closing and dismissing are therefore entirely up
 * to the caller.
 */
package app.ui.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AccentColor
import app.theme.CardBackgroundColor
import com.lorbetix.step.R

/**
 * The frame of the profile's settings dialogs: [content], then Close ([onCancel]) and Confirm
 * ([onSave]); the corner icon dismisses ([onDismiss]).
 */
@Composable
fun SettingsPage(
    onDismiss: () -> Unit,
    onCancel: () -> Unit,
    onSave: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Surface(
        modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = CardBackgroundColor,
    ) {
        // A Box lets the icon overlap the column. The icon is declared after the column, so it
        // draws on top of it in that corner.
        Box {
            Column(Modifier.padding(top = 24.dp, bottom = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                content()
                // Both buttons take weight 1f, so they split the row's width equally after the 12
                // dp gap and the 16 dp side padding.
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    OutlinedButton(onClick = onCancel, modifier = Modifier.weight(1f)) {
                        Text(stringResource(R.string.text_close))
                    }
                    Button(
                        onClick = onSave,
                        modifier = Modifier.weight(1f),
                        colors = ButtonDefaults.buttonColors(backgroundColor = AccentColor, contentColor = Color.White),
                    ) {
                        Text(stringResource(R.string.text_confirm))
                    }
                }
            }
            // TopEnd follows layout direction, so in right-to-left layouts the icon sits at the
            // top left. Its content description is a fixed English string, not a resource.
            IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(Icons.Filled.Close, contentDescription = "dismiss")
            }
        }
    }
}

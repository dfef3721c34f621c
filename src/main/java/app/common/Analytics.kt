package app.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.ui.LayoutType

/** R8 holder of the app's dialog composables. */
object Analytics {
    /**
     * A dialog with an image, [content] and one button ([buttonText], [onConfirm]); [event] is
     * logged when it shows. [onDismiss] and [onClose] are the dialog's other ways out.
     */
    @Composable
    fun ImageDialog(
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
        onClose: () -> Unit,
        buttonText: String,
        image: Painter,
        layoutType: LayoutType,
        event: String,
        content: @Composable () -> Unit,
    ) {
        LaunchedEffect(event) { app.analytics.Analytics.logEvent(event) }
        Column(
            Modifier.background(Color.White, RoundedCornerShape(16.dp)).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(image, contentDescription = null)
            content()
            Button(onClick = onConfirm) { Text(buttonText) }
        }
    }
}

package app.common

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import androidx.appcompat.content.res.AppCompatResources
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

/**
 * Two R8 holders under one name: Material's TextAppearanceFontCallback (told when a text appearance's
 * font is ready or failed), with MaterialResources.getColorStateList as its static helper, and the
 * app's dialog composables.
 */
abstract class Analytics {
    abstract fun onFontRetrieved(typeface: Typeface?, fontResolvedSynchronously: Boolean)

    abstract fun onFontRetrievalFailed(reason: Int)

    companion object {
        /**
         * A dialog with an image, [content] and one button ([buttonText], [onConfirm]); [event] is
         * logged when it shows. [onDismiss] and [onClose] are not called: back leaves the dialog
         * through its navigation node.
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

        /** MaterialResources.getColorStateList: a color list resource at [index], else a plain color, else null. */
        @JvmStatic
        fun getColorStateList(context: Context, attributes: TypedArray, index: Int): ColorStateList? {
            if (attributes.hasValue(index)) {
                val resourceId = attributes.getResourceId(index, 0)
                if (resourceId != 0) {
                    AppCompatResources.getColorStateList(context, resourceId)?.let { return it }
                }
            }
            return attributes.getColorStateList(index)
        }
    }
}

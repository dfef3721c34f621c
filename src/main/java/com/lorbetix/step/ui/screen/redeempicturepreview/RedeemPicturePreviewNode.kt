/*
 * Shows one drawable at full width and lets the user save it as a PNG into Downloads. The node
 * carries only the drawable resource id, which keeps it parcelable. The image takes the space left
 * above the button and is scaled to fit without cropping. A saving flag, kept across
 * recompositions, gates the button so only one save runs at a time.
 */
package com.lorbetix.step.ui.screen.redeempicturepreview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorbetix.step.R
import com.lorbetix.step.ScreenDestinationNode
import com.lorbetix.step.androidplatform.saveBitmapToDownloads
import com.roudikk.guia.extensions.pop
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import navigation.Navigator

/** An unlocked picture at full size, with "Download" saving it to the Downloads collection. */
@Parcelize
data class RedeemPicturePreviewNode(val drawableResId: Int) : ScreenDestinationNode() {
    @Composable
    override fun renderContent(navigator: Navigator) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // The flag uses remember rather than rememberSaveable, so it does not survive a
        // configuration change.
        var saving by remember { mutableStateOf(false) }
        Column(Modifier.fillMaxSize()) {
            Row { IconButton(onClick = { navigator.pop() }) { Icon(Icons.Filled.ArrowBack, contentDescription = null) } }
            Image(
                painterResource(drawableResId),
                contentDescription = null,
                modifier = Modifier.weight(1f).fillMaxWidth(),
                contentScale = ContentScale.Fit,
            )
            Button(
                onClick = {
                    if (!saving) {
                        saving = true
                        // The coroutine runs in the composition's scope, so leaving the screen
                        // cancels it.
                        scope.launch {
                            // The file name includes the current epoch milliseconds, so repeated
                            // downloads get distinct names.
                            saveBitmapToDownloads(context, drawableResId, "redeem_picture_${System.currentTimeMillis()}.png", "image/png")
                            saving = false
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) {
                Text(stringResource(R.string.text_download))
            }
        }
    }
}

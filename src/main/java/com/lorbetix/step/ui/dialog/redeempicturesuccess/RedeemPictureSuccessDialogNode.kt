/*
 * Shows a message dialog after a picture is unlocked, with title and body taken from string
 * resources. The node carries only the picture id, which keeps it parcelable with the navigation
 * stack. Confirming first pops this dialog, then pushes the preview screen for the drawable that
 * RedeemPictureData gives for that id.
 */
package com.lorbetix.step.ui.dialog.redeempicturesuccess

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorbetix.step.DialogDestinationNode
import com.lorbetix.step.R
import com.lorbetix.step.data.pojo.wallet.RedeemPictureData
import com.lorbetix.step.ui.screen.redeempicturepreview.RedeemPicturePreviewNode
import com.roudikk.guia.core.Dialog
import com.roudikk.guia.extensions.pop
import com.roudikk.guia.extensions.push
import kotlinx.parcelize.Parcelize
import navigation.DialogOptions
import navigation.Navigator
import screens.MessageDialog

/** Picture [id] unlocked; OK opens its preview. */
@Parcelize
data class RedeemPictureSuccessDialogNode(val id: Int) : DialogDestinationNode(DialogOptions(6)) {
    @Composable
    override fun Content(navigator: Navigator, dialog: Dialog) = MessageDialog(
        stringResource(R.string.text_unlocked_successfully),
        stringResource(R.string.text_click_to_preview_and_download_),
        {
            navigator.pop()
            navigator.push(RedeemPicturePreviewNode(RedeemPictureData(id).drawableRes))
        },
    )
}

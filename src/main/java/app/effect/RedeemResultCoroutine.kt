/*
 * Turns a posted side effect into navigation. Too few coins opens the no-coins dialog, a success
 * opens the success dialog for that id, and a preview opens the preview screen with its drawable.
 */
package app.effect

import com.lorbetix.step.NoEnoughCoinsDialogNode
import com.lorbetix.step.ui.dialog.redeempicturesuccess.RedeemPictureSuccessDialogNode
import com.lorbetix.step.ui.screen.redeempicturepreview.RedeemPicturePreviewNode
import com.roudikk.guia.core.Navigator
import com.roudikk.guia.extensions.push

internal fun handleRedeemResult(
    navigator: Navigator,
    result: ScratchRange,
) {
    // This compares by equality against the single instance; effects of any other type push
    // nothing.
    if (result == InsufficientCoinsEffect.INSTANCE) {
        navigator.push(NoEnoughCoinsDialogNode)
    } else if (result is RedeemSuccessEffect) {
        navigator.push(
            RedeemPictureSuccessDialogNode(
                result.id,
            ),
        )
    } else if (result is PicturePreviewEffect) {
        navigator.push(
            RedeemPicturePreviewNode(
                result.drawableResId,
            ),
        )
    }
}

package coins

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorbetix.step.R
import screens.MessageDialog

/** The coin dialogs. */
object CoinDialogs {
    /** "Not enough coins"; OK calls [onDismiss]. */
    @Composable
    fun NoEnoughCoinsDialog(onDismiss: () -> Unit) = MessageDialog(
        stringResource(R.string.no_enough_coins_title),
        stringResource(R.string.no_enough_coins_tips),
        onDismiss,
    )
}

/*
 * Holds the exchange dialog's loading flag and the effect that closes the dialog.
 */
package app.exchange

/** The exchange dialog's state: [isLoading] while its rewarded ad is on its way. */
data class ExchangeDialogState(val isLoading: Boolean) {
    companion object {
        /**
         * The starting state: no ad is loading.
         */
        val Default = ExchangeDialogState(isLoading = false)
    }
}

/** The exchange dialog's side effects. */
sealed interface ExchangeDialogEffect

/** The coins are credited: close the dialog. */
object DismissDialog : ExchangeDialogEffect

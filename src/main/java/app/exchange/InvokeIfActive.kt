/*
 * Runs the given action only when the received side effect is DismissDialog.
 */
package app.exchange

class InvokeIfActive(
    // @formatter:off
    private val action: () -> Unit,
) : suspend (ExchangeDialogEffect) -> Unit {
    // @formatter:on

    override suspend operator fun invoke(value: ExchangeDialogEffect) {
        if (value == DismissDialog) action()
    }
}

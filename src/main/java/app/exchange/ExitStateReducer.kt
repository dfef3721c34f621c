/*
 * Builds a reducer that copies the current dialog state with isLoading set to flag and every other
 * field kept as is.
 */
package app.exchange

import org.orbitmvi.orbit.syntax.simple.SimpleContext

class ExitStateReducer(
    // @formatter:off
    private val flag: Boolean,
) : (SimpleContext<ExchangeDialogState>) -> ExchangeDialogState {
    // @formatter:on

    override fun invoke(value: SimpleContext<ExchangeDialogState>): ExchangeDialogState {
        return value.state.copy(isLoading = flag)
    }
}

/*
 * Intent block that reduces the dialog state through ExitStateReducer, setting isLoading to the
 * given enabled value; it posts no side effects.
 */
package app.exchange

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class SetLoadingState(
    // @formatter:off
    private val enabled: Boolean,
) : suspend (SimpleSyntax<ExchangeDialogState, ExchangeDialogEffect>) -> Unit {
    // @formatter:on

    override suspend operator fun invoke(value: SimpleSyntax<ExchangeDialogState, ExchangeDialogEffect>) {
        value.reduce(ExitStateReducer(enabled))
    }
}

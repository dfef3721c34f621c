/*
 * Posts DismissDialog as an Orbit side effect when run as an intent block; it leaves the state
 * unchanged.
 */
package app.exchange

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class DelayedExitDialog : suspend (SimpleSyntax<ExchangeDialogState, ExchangeDialogEffect>) -> Unit {

    override suspend operator fun invoke(value: SimpleSyntax<ExchangeDialogState, ExchangeDialogEffect>) {
        value.postSideEffect(DismissDialog)
    }
}

/*
 * Posts DismissDialog as an Orbit side effect after the exit-dialog coin credit, and leaves the
 * dialog state unchanged.
 */
package app.exchange

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class ExitDialogDelay : suspend (SimpleSyntax<ExchangeDialogState, ExchangeDialogEffect>) -> Unit {

    override suspend operator fun invoke(value: SimpleSyntax<ExchangeDialogState, ExchangeDialogEffect>) {
        value.postSideEffect(DismissDialog)
    }
}

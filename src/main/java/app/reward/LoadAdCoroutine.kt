/*
 * Passes an ExitStateReducer built from isFlow to invokeEffect.
 */
package app.reward

import app.exchange.ExitStateReducer
import app.intent.IntentScope
import app.intent.invokeEffect

suspend fun IntentScope.loadAd(isFlow: Boolean){
    invokeEffect(ExitStateReducer(isFlow))
}

/*
 * Runs ParamValue through invokeSuspendable within the intent scope.
 */
package app.reward

import app.intent.IntentScope
import app.intent.invokeSuspendable

suspend fun IntentScope.defaultTask(){
    invokeSuspendable(ParamValue)
}

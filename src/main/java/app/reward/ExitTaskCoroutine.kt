/*
 * Runs ParamValue through invokeSuspendable, the same call defaultTask makes.
 */
package app.reward

import app.intent.IntentScope
import app.intent.invokeSuspendable

suspend fun IntentScope.exitTaskCoroutine(){
    invokeSuspendable(ParamValue)
}

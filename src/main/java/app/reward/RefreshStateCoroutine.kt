/*
 * Calls loadAd with isFlow false inside collectInScope; the ViewModel runs this on every
 * dispatcher emission.
 */
package app.reward

import app.intent.collectInScope

suspend fun ProfileViewModel.refreshState(){
    collectInScope { loadAd(false) }
}

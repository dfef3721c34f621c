package callbacks

import controller.CoinsController

/** Runs when the interstitial of a coins click is done: tells [controller] which [mode] it was. */
class AdResultLambda(val controller: CoinsController, val mode: Int) : () -> Unit {
    override fun invoke() = controller.onAdFinished(mode)
}

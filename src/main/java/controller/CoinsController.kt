/*
 * This interface has a single method, so a lambda can be passed wherever a CoinsController is
 * expected.
 */
package controller

/** Told how a coins click's interstitial ended: [mode] 1 or 2 for the coin buttons (theme on/off), 3 for the coins card. */
fun interface CoinsController {
    fun onAdFinished(mode: Int)
}

/*
 * Keeps at most one pending AdRequest in job and passes it to adProvider. requestAd creates and
 * loads a request only when none is held. loadAd loads the held request again inside an
 * AdLoadWrapper and then clears it. The pause, stop, cancel and hide callbacks all reach
 * cancelJob, which cancels the wrapped request and clears it.
 */
package app.ui.compose

import app.analytics.Analytics

class AdScheduler(var adProvider: AdProvider) : ModifierLink(), AdLifecycleListener {

    /**
     * Null means nothing is outstanding, so calling requestAd again before loadAd or cancelJob
     * does nothing.
     */
    var job: AdRequest? = null

    suspend fun loadAd() {
        job?.let {
            AdLoadWrapper(it).also { rewardedAd ->
                adProvider.load(rewardedAd)
            }
            job = null
        }
    }

    override fun onDispatch(timeMillis: TouchEvent, owner: TouchPass, dragAmount: Long) {
        // Only the Main pass reacts: kind 4 launches ShowAd in scope(), kind 5 launches HideAd,
        // and any other kind is ignored.
        if (owner == TouchPass.Main) {
            when (timeMillis.kind) {
                4 -> {
                    Analytics.launchIn(scope(), block = ShowAd(this@AdScheduler, null))
                }

                5 -> {
                    Analytics.launchIn(scope(), block = HideAd(this@AdScheduler, null))
                }

                else -> {}
            }
        }
    }

    fun cancelJob() {
        job?.let {
            adProvider.cancel(AdLoadWrapper(it))
            job = null
        }
    }

    suspend fun requestAd() {
        if (job == null) {
            AdRequest().also {
                adProvider.load(it)
                job = it
            }
        }
    }

    override fun onStart() {}

    override fun onPause() = cancelJob()

    override fun onStop() = onPause()

    override fun onCancel() = cancelJob()

    override fun onHide() = onPause()

    override fun isLoaded(): Boolean {
        return false
    }

}

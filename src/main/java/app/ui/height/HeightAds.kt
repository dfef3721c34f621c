package app.ui.height

import app.welvevan.AdManager
import app.welvevan.launchAd

/** AdManager.launchAd: shows the interstitial of [tag] if one may show now, then runs [onFinish]. */
internal fun AdManager.runAds(tag: String, onFinish: () -> Unit) = launchAd(tag, onFinish)

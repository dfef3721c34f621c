package thirdparty

import app.analytics.Analytics
import sg.bigo.ads.BigoAdSdk

/** Logs that the Bigo SDK has started. */
class BigoSdkInitListener : BigoAdSdk.InitListener {
    override fun onInitialized() = Analytics.logEvent("bigo_ad_init_success")
}

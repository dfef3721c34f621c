/*
 * Reacts to the ad SDK finishing its start-up.
 */
package thirdparty

import ads.appopen.load
import app.analytics.Analytics
import org.koin.core.context.GlobalContext
import sg.bigo.ads.BigoAdSdk

/** Logs that the Bigo SDK has started and loads the Bigo splash (app-open) ad. */
class BigoSdkInitListener : BigoAdSdk.InitListener {
    override fun onInitialized() {
        Analytics.logEvent("bigo_ad_init_success")
        // Loading is skipped when Koin has not started or holds no ThirdPartyAdManager definition.
        GlobalContext.getOrNull()?.getOrNull<ThirdPartyAdManager>()?.load()
    }
}

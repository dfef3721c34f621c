/*
 * Holds the state for one Bigo splash slot: the current ad, a loading flag and a prebuilt request
 * and loader that BigoAppOpenListener reuses for every reload.
 */
package ads.appopen

import android.content.Context
import app.remote.UserRepository
import com.lorbetix.step.R
import sg.bigo.ads.api.SplashAd
import sg.bigo.ads.api.SplashAdLoader
import sg.bigo.ads.api.SplashAdRequest

class BigoSplashLoader(
    val context: Context,
    val callback: UserRepository,
) {

    var isLoading: Boolean = false
    var ad: SplashAd? = null
    var loadStartTime: Long = 0L
    val request = SplashAdRequest.Builder()
        .withSlotId("YOUR_BIGO_SLOT_ID")
        .withAppLogo(R.drawable.ic_app_launcher)
        .withAppName(context.resources.getString(R.string.app_name))
        .build()
    /**
     * The load listener receives this holder while it is still being initialized.
     */
    val loader = SplashAdLoader.Builder()
        .withAdLoadListener(BigoAdLoadListener(this))
        .build()
}

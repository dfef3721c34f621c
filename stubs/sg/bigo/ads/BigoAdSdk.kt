// Stand-in for the Bigo Ads SDK entry point (sg.bigo.ads.BigoAdSdk; closed SDK): no ad server, so
// initialisation completes at once and tells the listener on the main thread.
package sg.bigo.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import sg.bigo.ads.api.AdConfig

object BigoAdSdk {
    @Volatile
    internal var config: AdConfig? = null

    @JvmStatic
    fun initialize(context: Context, config: AdConfig, listener: InitListener?) {
        this.config = config
        Handler(Looper.getMainLooper()).post { listener?.onInitialized() }
    }

    fun interface InitListener {
        fun onInitialized()
    }
}

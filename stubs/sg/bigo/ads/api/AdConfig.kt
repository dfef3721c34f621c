// Stand-in for Bigo Ads' AdConfig (sg.bigo.ads.api; closed SDK): the app id and debug flag given at init.
package sg.bigo.ads.api

class AdConfig private constructor(val appId: String?, val isDebug: Boolean) {
    class Builder {
        private var appId: String? = null
        private var debug = false

        fun setAppId(appId: String) = apply { this.appId = appId }
        fun setDebug(debug: Boolean) = apply { this.debug = debug }
        fun build() = AdConfig(appId, debug)
    }
}

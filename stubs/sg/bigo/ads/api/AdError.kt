// Stand-in for Bigo Ads' AdError (sg.bigo.ads.api; closed SDK).
package sg.bigo.ads.api

class AdError(val code: Int, val message: String) {
    override fun toString() = "AdError(code=$code, message=$message)"
}

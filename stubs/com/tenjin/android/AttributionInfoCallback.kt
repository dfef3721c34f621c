// Stand-in for Tenjin's AttributionInfoCallback (com.tenjin.android; closed SDK).
package com.tenjin.android

interface AttributionInfoCallback {
    fun onSuccess(attributionInfo: MutableMap<String, String>?)
}

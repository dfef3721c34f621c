/*
 * Serializable response holding a time string in data.t.
 */
package com.lorbetix.step.androidplatform

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import u182e.u3174_2

@Serializable
@Keep
internal data class TaobaoInternetTime(val api: String, val data: Data, val ret: List<String>, val v: String) {
    /**
     * Parses data.t as a Long, for example "12345" gives 12345. If parsing throws, as with "" or
     * "abc", the result is u3174_2.㓭().ཙ() multiplied by 1000.
     */
    fun timeMills(): Long {
        return try {
            data.t.toLong()
        }catch (e: Exception) {
            u3174_2.㓭().ཙ() * 1000
        }
    }
}

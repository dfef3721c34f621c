/*
 * Keeps per-install flags and values in the MMKV store named UserOperateDataKv: one-time Tenjin
 * request markers, a cached advertising id, first-launch and Tenjin-init instants, the Tenjin
 * attribution as JSON, a rating-dialog counter and a guided flag. Reads fall back to false, 0,
 * null or a default object when a key is missing. Each getter and setter pair shares one key
 * constant from the companion object.
 */
package com.lorbetix.step.data.kvstore

import android.content.Context
import com.lorbetix.step.androidplatform.biz.TenjinAttribution
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class UserOperateDataKv(private val context: Context) {
    private val kv = MMKV.mmkvWithID("UserOperateDataKv")

    /**
     * Runs block only while the flag is unset; the flag is written after block returns, so a block
     * that throws will run again on the next call.
     */
    fun doingTenjinRequestForEventRecord(block: () -> Unit) {
        if (!isTenjinRequested()) {
            block()
            kv.encode(IS_TENJIN_REQUESTED, true)
        }
    }

    fun doneTenjinRequestResultForEventRecord(block: () -> Unit) {
        if (!isTenjinRequestResult()) {
            block()
            kv.encode(IS_TENJIN_REQUEST_RESULT, true)
        }
    }

    suspend fun gaid(): String? {
        // Runs on the IO dispatcher because the advertising-id lookup blocks.
        return withContext(Dispatchers.IO) {
            var gaid = kv.decodeString(KEY_GAID)
            // A null or empty cached id triggers a fresh lookup; a non-null result is cached,
            // while any exception returns null and leaves the cache unchanged.
            if (gaid.isNullOrEmpty()) {
                gaid = try {
                    val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                    adInfo.id?.also {
                        kv.encode(KEY_GAID, it)
                    }
                } catch (e: Exception) {
                    null
                }
            }
            gaid
        }
    }

    fun getFirstTimeLaunchAppInstant(): Instant? {
        val instantInMs = kv.decodeLong(FIRST_TIME_LAUNCH_APP_INSTANT)
        // decodeLong yields 0 for a missing key, so only a positive stored value counts as
        // recorded.
        return if (instantInMs > 0) {
            Instant.fromEpochMilliseconds(instantInMs)
        } else {
            null
        }
    }

    fun getTenjinAttr(): TenjinAttribution {
        val jsonStr = kv.decodeString(TENJIN_ATTR)
        var attribution: TenjinAttribution? = null
        // Missing and unparsable JSON both end in a default TenjinAttribution, so this never
        // returns null.
        if (jsonStr != null) {
            try {
                attribution = Json.decodeFromString(jsonStr)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return attribution ?: TenjinAttribution()
    }

    /** The stored attribution, as getTenjinAttr() reads it. */
    val tenjinAttr: TenjinAttribution @JvmName("tenjinAttrValue") get() = getTenjinAttr()

    fun saveTenjinAttribution(tenjinAttr: TenjinAttribution) {
        val tenjinAttrJson = Json.encodeToString(tenjinAttr)
        kv.encode(TENJIN_ATTR, tenjinAttrJson)
    }

    fun storeTenjinInitSuccessInstant(instant: Instant) {
        kv.encode(LAST_TENJIN_INIT_SUCCESS_INSTANT, instant.toEpochMilliseconds())
    }

    fun tryToConfigureFirstLaunch() {
        // Writes only once, so later launches keep the first recorded instant.
        if (getFirstTimeLaunchAppInstant() == null) {
            firstTimeLaunchAppInstant(Clock.System.now())
        }
    }

    private fun firstTimeLaunchAppInstant(instant: Instant) {
        kv.encode(FIRST_TIME_LAUNCH_APP_INSTANT, instant.toEpochMilliseconds())
    }

    private fun isTenjinRequestResult(): Boolean {
        return kv.decodeBool(IS_TENJIN_REQUEST_RESULT, false)
    }

    private fun isTenjinRequested(): Boolean {
        return kv.decodeBool(IS_TENJIN_REQUESTED, false)
    }

    fun getOpenRatingDialogTimes(): Int {
        // Starts at 0; nothing here increments it, so callers store the new count through
        // setOpenRatingDialogTimes.
        return kv.decodeInt(OPEN_RATING_DIALOG_TIMES, 0)
    }

    fun setOpenRatingDialogTimes(times: Int) {
        kv.encode(OPEN_RATING_DIALOG_TIMES, times)
    }

    fun getHasBeenGuided(): Boolean {
        return kv.decodeBool(HAS_BEEN_GUIDED, false)
    }

    fun setHasBeenGuided(value: Boolean) {
        kv.encode(HAS_BEEN_GUIDED, value)
    }

    fun getLastTenjinInitSuccessInstant(): Instant {
        // With no stored value this is the epoch instant at 0 ms rather than null, unlike
        // getFirstTimeLaunchAppInstant.
        return Instant.fromEpochMilliseconds(kv.decodeLong(LAST_TENJIN_INIT_SUCCESS_INSTANT))
    }

    companion object {
        /**
         * These strings are the stored keys; renaming one orphans values already on disk.
         */
        private const val TENJIN_ATTR = "key_tenjin_attr"
        private const val LAST_TENJIN_INIT_SUCCESS_INSTANT = "key_last_tenjin_init_success_instant"
        private const val KEY_GAID = "key_gaid"
        private const val FIRST_TIME_LAUNCH_APP_INSTANT = "key_first_time_launch_app_instant"
        private const val OPEN_RATING_DIALOG_TIMES = "key_open_rating_dialog_times"
        private const val IS_TENJIN_REQUESTED = "key_is_tenjin_requested"
        private const val IS_TENJIN_REQUEST_RESULT = "key_is_tenjin_request_result"
        private const val HAS_BEEN_GUIDED = "key_has_been_guided"
    }
}

/*
 * Persists the unreported ad revenue total in MMKV as a string.
 */
package app.analytics

import com.tencent.mmkv.MMKV

/**
 * A missing or unparsable value reads as 0.0, and Double.toString round-trips the full value.
 */
private const val KEY_UNREPORTED_REVENUE = "key_total_ads_revenue"

/** The ad revenue (USD) summed since the last Total_Ads_Revenue_001 event. */
fun MMKV.ཙ(): Double = decodeString(KEY_UNREPORTED_REVENUE)?.toDoubleOrNull() ?: 0.0

/** Stores the ad revenue (USD) summed since the last Total_Ads_Revenue_001 event. */
fun MMKV.ᆒ(total: Double) = encode(KEY_UNREPORTED_REVENUE, total.toString())

/*
 * Keeps one ad holder per placement for the whole process, plus an epoch-seconds helper.
 */
package app.ads.max

import android.content.Context
import app.remote.UserRepository
import kotlinx.datetime.Instant

typealias AdPlacement = app.ads.AdPlacement

/** The MREC holder of each placement: one ad view per placement, made on first use. */
object NativeAdRegistry {
    val holders = HashMap<AdPlacement, MaxAdHolder>()

    fun holder(context: Context, placement: AdPlacement, userRepository: UserRepository): MaxAdHolder =
        holders.getOrPut(placement) {
            // Holders keep the application context rather than the caller's, so a cached holder
            // does not retain a screen. Dialog gets the DialogAdHolder subtype.
            if (placement == AdPlacement.Dialog) DialogAdHolder(context.applicationContext, userRepository)
            else MaxAdHolder(context.applicationContext, placement, userRepository)
        }
}

/** Seconds since the epoch. */
internal fun Instant.timestamp(): Long = epochSeconds

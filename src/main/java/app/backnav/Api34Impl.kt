/*
 * Reads a BackEvent's fields, so callers must run on API 34 or later, where these getters exist.
 */
package app.backnav

import android.window.BackEvent

/** BackEvent's getters, which exist from API 34 (androidx.activity's Api34Impl). */
object Api34Impl {
    fun getTouchX(backEvent: BackEvent): Float = backEvent.touchX
    fun getTouchY(backEvent: BackEvent): Float = backEvent.touchY
    fun getProgress(backEvent: BackEvent): Float = backEvent.progress
    fun getSwipeEdge(backEvent: BackEvent): Int = backEvent.swipeEdge
}

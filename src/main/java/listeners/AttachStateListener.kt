/*
 * Ties an MREC ad holder to its view's window attachment, restarting refresh on attach and pausing
 * on detach.
 */
package listeners

import android.view.View
import app.ads.max.AdRefreshSuspend
import app.ads.max.MaxAdHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Follows an MREC view on and off screen: attached, auto-refresh restarts (and a held-back
 * impression is counted); detached, the holder pauses. [kind] was the release build's lambda index.
 */
class AttachStateListener(private val holder: MaxAdHolder, @Suppress("UNUSED_PARAMETER") kind: Int) :
    View.OnAttachStateChangeListener {
    /**
     * Each attach launches a fresh coroutine on the main dispatcher to run the suspend refresh for
     * the holder.
     */
    override fun onViewAttachedToWindow(v: View) {
        // GlobalScope is not bound to the view, so a later detach doesn't cancel this launch.
        GlobalScope.launch(Dispatchers.Main) { AdRefreshSuspend(holder) }
    }

    /**
     * Pauses directly and synchronously.
     */
    override fun onViewDetachedFromWindow(v: View) = holder.pause()
}

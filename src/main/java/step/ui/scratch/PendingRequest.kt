/*
 * Holds one scratched-area measurement request: its id, the [ScratchSurface] it reads, the scope
 * it runs in, and its status and deferred answers. The surface carries the threshold, a cancel
 * flag and the bitmap and pixel buffer, and its listener is where the scratched percentage is
 * published.
 */
package step.ui.scratch

import android.graphics.Bitmap
import com.lorbetix.step.androidplatform.Deserializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * The scratch card's CoroutinesAsyncTask: one request to measure how much of the card has been
 * scratched off ([owner]'s pixels), run in [scope].
 */
class PendingRequest(
    @JvmField val requestId: String,
    @JvmField val owner: ScratchSurface,
    @JvmField val scope: CoroutineScope,
) {
    /**
     * Starts as PENDING when the request is built and is reassigned by whatever runs the request.
     */
    var status: Deserializer = Deserializer.PENDING
    /** The background step's answer: whether enough of the card is scratched. */
    var result: Deferred<Boolean?>? = null
    @JvmField
    var deferred: Deferred<*>? = null
}

/** What the scratch task reads and writes on the scratch card. */
class ScratchSurface(var transparentPercentageThreshold: Int) {
    /**
     * Flag on the surface that the scratch task reads; nothing in this class sets it.
     */
    var cancelled: Boolean = false
    var bitmap: Bitmap? = null
    /**
     * Pixel buffer of the card, null until a caller fills it.
     */
    var pixels: IntArray? = null
    /** Receives the scratched percentage: a [ProgressHolder] of a MutableIntState. */
    var listener: Any? = null
}

/** Holds the state that the scratched percentage is published to. */
class ProgressHolder(val value: Any)

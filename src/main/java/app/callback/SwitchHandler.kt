/*
 * A cancellation handler that receives the failure cause and ignores it.
 */
package app.callback

import android.view.Choreographer

/** Cancellation handlers merged into one class: [index] 1 removes a posted frame callback. */
class SwitchHandler(private val callback: Choreographer.FrameCallback, private val index: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (index) {
            // Index 1 removes the frame callback from the current thread's Choreographer, and
            // other indexes do nothing.
            1 -> Choreographer.getInstance().removeFrameCallback(callback)
        }
    }
}

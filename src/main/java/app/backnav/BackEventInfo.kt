/*
 * Copies the touch position, progress and swipe edge of a platform BackEvent into plain fields and
 * prints them in readable form.
 */
package app.backnav

import android.window.BackEvent
import text.StringHelper

class BackEventInfo(
    backEvent: BackEvent,
) {
    val touchX: Float
    val touchY: Float
    val progress: Float
    val swipeEdge: Int

    /**
     * Reads all four values once through Api34Impl at construction and keeps them in final fields.
     */
    init {
        val api = Api34Impl
        val x = api.getTouchX(backEvent)
        val y = api.getTouchY(backEvent)
        val progressValue = api.getProgress(backEvent)
        val edge = api.getSwipeEdge(backEvent)
        touchX = x
        touchY = y
        progress = progressValue
        swipeEdge = edge
    }

    /**
     * Builds text such as BackEventCompat{touchX=10.0, touchY=20.0, progress=0.5, swipeEdge= and
     * then returns the result of StringHelper.appendAndClose, given the swipe edge and a closing
     * brace.
     */
    override fun toString(): String {
        val touchXText = this.touchX.toString()
        val touchYText = this.touchY.toString()
        val progressText = this.progress.toString()
        val sb = StringBuilder()
        sb.append("BackEventCompat{touchX=")
        sb.append(touchXText)
        sb.append(", touchY=")
        sb.append(touchYText)
        sb.append(", progress=")
        sb.append(progressText)
        sb.append(", swipeEdge=")
        return StringHelper.appendAndClose(sb, this.swipeEdge, '}')
    }
}

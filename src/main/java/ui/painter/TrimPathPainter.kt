/*
 * Builds a Path from its path data, optionally cuts it to a trimmed section, then fills and
 * strokes it. Work in draw is lazy: pathNeedsUpdate re-parses and re-trims, pathDirty only
 * re-trims, and both flags clear after each draw. The stroke style is built once and reused while
 * strokeStyleDirty stays false.
 */
package ui.painter

import androidx.compose.ui.graphics.Path
import app.pathdata.toPath
import app.ui.compose.Brush
import app.ui.compose.PathMeasure
import app.ui.drawscope.DrawScope
import app.ui.drawscope.Stroke

internal class TrimPathPainter : VectorNode() {

    private val rootPath = Path()
    private var drawPath = rootPath

    /**
     * Created only on the first trim; NONE means no synchronization.
     */
    private val pathMeasure = lazy(LazyThreadSafetyMode.NONE) { PathMeasure() }

    internal var pathData: List<*> = emptyList<Any?>()

    internal var pathNeedsUpdate = true

    internal var fillBrush: Brush? = null
    internal var fillAlpha = 1f

    internal var strokeBrush: Brush? = null
    internal var strokeAlpha = 1f
    internal var strokeWidth = 0f
    internal var strokeCap = 0
    internal var strokeJoin = 0
    internal var miterLimit = 4f
    private var strokeStyle: Stroke? = null
    private var strokeStyleDirty = true

    internal var trimStart = 0f
    internal var trimEnd = 1f
    internal var trimOffset = 0f

    internal var pathDirty = false

    fun updatePath() {
        val isFullTrim = trimStart == 0f
        val source = rootPath
        // Trimming is needed unless the range is exactly 0 to 1; trimOffset alone never triggers
        // it.
        val req = !isFullTrim || trimEnd != 1f
        if (!req) {
            drawPath = source
        } else {
            // The first trim allocates a separate path so rootPath keeps the full shape; later
            // trims rewind that path and keep its fill type.
            if (drawPath == source) {
                drawPath = Path()
            } else {
                val fillType = drawPath.fillType
                drawPath.rewind()
                drawPath.fillType = fillType
            }
            pathMeasure.value.setPath(source, false)
            val measureLength = pathMeasure.value.length
            // Example: length 100, trimStart 0.25, trimEnd 1 and trimOffset 0.5 give start 75 and
            // stop 1.5 % 1 × 100 = 50.
            val startDistance = ((trimStart + trimOffset) % 1.0f) * measureLength
            val stopDistance = ((trimEnd + trimOffset) % 1.0f) * measureLength
            // Here 75 > 50, so the segments 75 to 100 and 0 to 50 are appended.
            if (startDistance > stopDistance) {
                // The trimmed range wraps around the end of the path.
                pathMeasure.value.getSegment(
                    startDistance = startDistance,
                    stopDistance = measureLength,
                    destination = drawPath,
                )
                pathMeasure.value.getSegment(
                    startDistance = 0f,
                    stopDistance = stopDistance,
                    destination = drawPath,
                )
            } else {
                pathMeasure.value.getSegment(
                    startDistance = startDistance,
                    stopDistance = stopDistance,
                    destination = drawPath,
                )
            }
        }
    }

    override fun draw(drawScope: DrawScope) {
        if (pathNeedsUpdate) {
            // Parses the data into rootPath, the untrimmed source that updatePath reads.
            pathData.toPath(rootPath)
            updatePath()
        } else if (pathDirty) {
            updatePath()
        }
        pathNeedsUpdate = false
        pathDirty = false

        // Fill goes first so the stroke paints over it; a null brush skips that pass.
        fillBrush?.let {
            drawScope.drawPath(drawPath, it, alpha = fillAlpha)
        }
        strokeBrush?.let {
            var strokeStyle = strokeStyle
            if (strokeStyleDirty || strokeStyle == null) {
                strokeStyle = Stroke(
                    width = strokeWidth,
                    miter = miterLimit,
                    cap = strokeCap,
                    join = strokeJoin,
                )
                this.strokeStyle = strokeStyle
                this.strokeStyleDirty = false
            }
            drawScope.drawPath(drawPath, it, alpha = strokeAlpha, style = strokeStyle)
        }
    }

    override fun toString(): String = rootPath.toString()

}

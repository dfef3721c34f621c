/*
 * Draws a horizontal progress bar as two stroked lines across the view's vertical middle: a solid
 * track over the whole width, then a gradient-filled segment from the left end up to the progress
 * fraction. Every setter changes paint or state and calls invalidate, so the next onDraw shows the
 * change.
 */
package com.lorbetix.step.ui.compose

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.View

/** The weight ruler: a track with the part up to [progress] (of [progressMax]) filled by a gradient. */
class WeightRulerView(context: Context) : View(context) {
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var colorStart = 0
    private var colorEnd = 0
    var progress = 0f
        private set
    var progressMax = 100f
        private set

    fun setBackgroundProgressBarColor(color: Int) { trackPaint.color = color; invalidate() }
    fun setBackgroundProgressBarWidth(width: Float) { trackPaint.strokeWidth = width; invalidate() }
    fun setProgressBarColorStart(color: Int) { colorStart = color; invalidate() }
    fun setProgressBarColorEnd(color: Int) { colorEnd = color; invalidate() }
    fun setProgressBarWidth(width: Float) { progressPaint.strokeWidth = width; invalidate() }
    fun setProgressMax(max: Float) { progressMax = max; invalidate() }
    /**
     * The value is clamped to 0..progressMax. progressMax must not be negative when this runs, or
     * coerceIn throws.
     */
    fun setProgress(value: Float) { progress = value.coerceIn(0f, progressMax); invalidate() }

    fun setRoundBorder(round: Boolean) {
        val cap = if (round) Paint.Cap.ROUND else Paint.Cap.BUTT
        trackPaint.strokeCap = cap
        progressPaint.strokeCap = cap
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        // Both ends are inset by half the track's stroke width so round caps stay inside the view;
        // for example, a 20 px stroke on a 300 px view draws from 10 to 290.
        val start = trackPaint.strokeWidth / 2
        val end = width - start
        canvas.drawLine(start, y, end, y, trackPaint)
        // The fill end is a linear share of the inset span: progress 25 of max 100 on a 10..290
        // span gives 10 + 280 * 0.25 = 80.
        val filled = start + (end - start) * (progress / progressMax)
        // The gradient spans the whole track, not just the filled part, so the colour at the
        // fill's tip shows how far along it is. A new shader is built on every draw.
        progressPaint.shader = LinearGradient(start, y, end, y, colorStart, colorEnd, Shader.TileMode.CLAMP)
        canvas.drawLine(start, y, filled, y, progressPaint)
    }
}

/*
 * Counts zero-valued pixels in the request owner's bitmap, posts the rounded percentage to the
 * main dispatcher through ProgressPublisher and returns whether that percentage reaches the
 * owner's threshold.
 */
package com.lorbetix.step.androidplatform

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import step.ui.scratch.PendingRequest
import kotlin.math.roundToInt

class PixelProgressTask(
    private val task: PendingRequest,
    private val args: Array<out Int?>
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        Log.d("CoroutinesAsyncTask", "${task.requestId} doInBackground started")

        val params = args.copyOf()
        // A null width or height returns false before any pixel is read.
        val width = params[0] ?: return false
        val height = params[1] ?: return false

        val owner = task.owner
        // Copies width by height pixels from the bitmap's top-left corner into owner.pixels, with
        // a stride of width; with no bitmap, nothing is copied.
        owner.bitmap?.getPixels(owner.pixels ?: IntArray(0), 0, width, 0, 0, width, height)

        val totalPixelCount = (width * height).toFloat()
        var transparentPixelCount = 0f
        var i = 0
        while (i < totalPixelCount) {
            // A pixel value of 0 counts as transparent
            if (owner.pixels?.getOrNull(i) == 0) {
                transparentPixelCount += 1f
            }
            i++
        }

        val transparentPercentage: Int
        if (transparentPixelCount >= 0f && totalPixelCount > 0f) {
            // For example, 3000 zero pixels out of 10000 gives 30, and a threshold of 30 then
            // makes the method return true.
            transparentPercentage = (transparentPixelCount * 100 / totalPixelCount).roundToInt()
            task.scope.launch(
                Dispatchers.Main,
                block = ProgressPublisher(task, arrayOf(transparentPercentage))
            )
        } else {
            transparentPercentage = 0
        }

        return transparentPercentage >= owner.transparentPercentageThreshold
    }
}

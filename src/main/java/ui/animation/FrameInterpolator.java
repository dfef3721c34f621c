/*
 * Maps linear animation time onto an AnimationDrawable's uneven frame timings, so that the start
 * of frame i yields exactly i divided by the frame count.
 */
package ui.animation;

import android.animation.TimeInterpolator;
import android.graphics.drawable.AnimationDrawable;

public final class FrameInterpolator implements TimeInterpolator {
    public int[] frameDurations;
    public int frameCount;
    public int totalDuration;

    public FrameInterpolator(AnimationDrawable drawable, boolean reverse) {
        int frameCount = drawable.getNumberOfFrames();
        this.frameCount = frameCount;
        int[] frameDurations = this.frameDurations;
        // A new object's array field is still null here, so construction always allocates exactly
        // frameCount slots.
        if (frameDurations == null || frameDurations.length < frameCount) {
            this.frameDurations = new int[frameCount];
        }
        int[] frameTime = this.frameDurations;
        int totalDuration = 0;
        for (int i = 0; i < frameCount; i++) {
            // With reverse set, slot i gets the duration of frame frameCount-1-i, so the table
            // runs from last frame to first.
            frameTime[i] =
                    drawable.getDuration(reverse ? frameCount - i - 1 : i);
            totalDuration += frameTime[i];
        }
        this.totalDuration = totalDuration;
    }

    @Override
    public final float getInterpolation(float iPercentTime) {

        // Find the frame holding the elapsed time, then add the fraction spent inside it
        int iTimeInMillis = (int) (iPercentTime * this.totalDuration
                + 0.5f);
        int iFrameIndex = 0;
        int iFrameCount = this.frameCount;
        int[] frameDurations = this.frameDurations;
        while (iFrameIndex < iFrameCount) {
            int frameDuration = frameDurations[iFrameIndex];
            if (iTimeInMillis < frameDuration) {
                break;
            }
            iTimeInMillis -= frameDuration;
            iFrameIndex++;
        }
        // Example: durations 100, 100, 200 (total 400) and input 0.3 give 120 ms, one frame passed
        // with 20 left, so 1/3 + 20/400 ≈ 0.383; input 1.0 passes every frame and returns exactly
        // 1.
        return (iFrameIndex / (float) iFrameCount) +
                (iFrameIndex < iFrameCount ? (iTimeInMillis
                        / (float) this.totalDuration) : 0);
    }
}

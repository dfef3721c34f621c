package ui.window;

import android.graphics.Rect;
import android.view.View;

import app.steps.ComposerEmpty;

import app.proxy.CoroutineHelper;

/**
 * Marks the view's full width-by-height area, anchored at its top-left corner, as one
 * system-gesture exclusion rectangle.
 */
public final class ExclusionRectApplier extends ComposerEmpty {

    @Override
    public final void applyExclusion(View view, int width, int height) {
        view.setSystemGestureExclusionRects(CoroutineHelper.toList(new Rect[]{new Rect(0, 0, width, height)}));
    }
}

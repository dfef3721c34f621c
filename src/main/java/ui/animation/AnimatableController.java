/*
 * Starts and stops a drawable Animatable, choosing the call path by kind.
 */
package ui.animation;

import android.graphics.drawable.Animatable;

import app.executors.ControllerBase;

import animated.AnimatedWrapper;

public final class AnimatableController extends ControllerBase {
    public final int kind;
    public final Animatable animatable;

    public AnimatableController(Animatable animatable, int kind) {
        super(0);
        this.kind = kind;
        this.animatable = animatable;
    }

    @Override
    public final void start2() {
        switch (kind) {
            case 0:
                this.animatable.start();
                return;
            // Any nonzero kind casts to AnimatedWrapper, so the animatable must be one or the cast
            // throws ClassCastException.
            default:
                ((AnimatedWrapper) this.animatable).start();
        }
    }

    @Override
    public final void stop2() {
        switch (kind) {
            case 0:
                this.animatable.stop();
                return;
            // Same rule as start2: a nonzero kind needs an AnimatedWrapper.
            default:
                ((AnimatedWrapper) this.animatable).stop();
        }
    }

}

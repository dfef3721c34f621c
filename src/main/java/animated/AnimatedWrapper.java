package animated;

import android.graphics.drawable.Animatable;

/** An animated drawable that AnimatableController starts and stops through this type. */
public interface AnimatedWrapper extends Animatable {
}

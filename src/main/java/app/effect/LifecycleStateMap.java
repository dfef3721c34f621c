/*
 * Array indexed by Lifecycle.Event ordinal in which only ON_START holds 1 and every other event
 * holds 0, so a switch can single out the start event. A missing ON_START constant is ignored and
 * leaves every slot at 0.
 */
package app.effect;

import androidx.lifecycle.Lifecycle;

// Switch-case indices for lifecycle events.
public abstract class LifecycleStateMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        try {
            map[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}

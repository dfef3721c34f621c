/*
 * Array indexed by Lifecycle.Event ordinal in which ON_START maps to 1 and all other events stay
 * 0, so a switch can pick out the start event. If ON_START is absent, the error is ignored and the
 * table stays all 0.
 */
package app.state2;

import androidx.lifecycle.Lifecycle;

// Switch-case indices for lifecycle events.
public abstract class StartEventMap {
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

/*
 * Base state for drawable containers, holding an owner, resources and an array of child entries.
 */
package ui.animation;

import android.content.res.Resources;

/**
 * Shared state of a drawable container: the child entries ({@link #states}), copied from a shared
 * state when one is given, else ten empty slots.
 */
public abstract class StateBase {
    public final Key owner;
    public final Resources resources;
    public Object[] states;

    public StateBase(StateBase sharedState, Key owner, Resources resources) {
        this.owner = owner;
        this.resources = resources;
        // clone makes a new array, so later writes don't reach the shared state, but the entries
        // themselves are shared. sharedState.states must not be null.
        this.states = sharedState != null ? sharedState.states.clone() : new Object[10];
    }
}

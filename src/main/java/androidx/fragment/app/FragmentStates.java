/*
 * Static bridges to two saved-state producers of the fragment library. The activity bridge moves
 * fragment state forward and saves nothing itself, while the manager bridge returns its fragments'
 * state.
 */
package androidx.fragment.app;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

/**
 * The saved-state providers that FragmentActivity and FragmentManager register, reachable from
 * outside the package (their bodies use package-private members).
 */
public final class FragmentStates {
    private FragmentStates() {
    }

    /** FragmentActivity's provider: marks its fragments created and stops their lifecycle; saves nothing. */
    public static Bundle saveFragmentState(FragmentActivity activity) {
        // Fragments are marked created before the lifecycle registry receives ON_STOP; this order
        // is kept.
        activity.markFragmentsCreated();
        activity.mFragmentLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // A fresh empty Bundle each call, so restoring from this provider finds no keys.
        return new Bundle();
    }

    /** FragmentManager's provider: the state of all its fragments. */
    public static Bundle saveManagerState(FragmentManager manager) {
        return manager.saveAllStateInternal();
    }
}

/*
 * Abstract base for controllers that a subclass starts through start2 and stops through stop2. It
 * carries an int fixed at construction.
 */
package app.executors;

/**
 * Base of the start/stop controllers (ui.animation.AnimatableController): the subclass starts and
 * stops what it drives; {@code flags} is the value the subclass passes up.
 */
public abstract class ControllerBase {
    public final int flags;

    protected ControllerBase(int flags) {
        this.flags = flags;
    }

    public abstract void start2();

    public abstract void stop2();
}

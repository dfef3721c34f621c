/*
 * An executor that runs each task synchronously before execute returns, so any exception the task
 * throws reaches the caller. The private constructor leaves INSTANCE as the only instance.
 */
package executors;

import java.util.concurrent.Executor;

/** Runs each task at once on the calling thread. */
public final class SameThreadExecutor implements Executor {
    public static final SameThreadExecutor INSTANCE = new SameThreadExecutor();

    private SameThreadExecutor() {}

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}

/*
 * An Executor whose behaviour is fixed by the int kind given at construction. Only kind 1 works:
 * it casts the owner to ExecutorDispatcher and posts each task to that owner's main handler. Any
 * other kind throws on every execute.
 */
package scheduling;

import java.util.concurrent.Executor;

import app.dispatch2.ExecutorDispatcher;

/**
 * R8 merged several WorkManager lambdas into one class picked by an int; kind 1 is
 * WorkManagerTaskExecutor's main-thread executor: it posts each task to the owner's main handler.
 */
public final class Scheduler implements Executor {
    public final Object owner;
    public final int kind;

    public Scheduler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        if (kind != 1) throw new IllegalStateException("Scheduler kind " + kind + " is not in the build");
        ((ExecutorDispatcher) owner).mainHandler.post(command);
    }
}

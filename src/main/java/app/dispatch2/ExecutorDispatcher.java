/*
 * Wraps an ExecutorService in a SerialExecutorImpl, which runs submitted tasks one at a time in
 * the order they arrive. The coroutine dispatcher is built from that same serial executor, so
 * execute calls and coroutine work go through one executor. A Handler on the main looper is kept
 * alongside.
 */
package app.dispatch2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

import app.proxy.CoroutineHelper;

import androidx.work.impl.utils.SerialExecutorImpl;

import scheduling.Scheduler;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Runs work on an {@link ExecutorService} and exposes it as a coroutine dispatcher.
 */
public final class ExecutorDispatcher implements Dispatcher {

    public final Handler mainHandler;
    public final Scheduler scheduler;
    public final SerialExecutorImpl executor;
    public final CoroutineDispatcher dispatcher;

    public ExecutorDispatcher(ExecutorService executorService) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.scheduler = new Scheduler(this, 1);
        this.executor = new SerialExecutorImpl(executorService);
        this.dispatcher = CoroutineHelper.asCoroutineDispatcher(this.executor);
    }

    public final void execute(Runnable command) {
        executor.execute(command);
    }
}

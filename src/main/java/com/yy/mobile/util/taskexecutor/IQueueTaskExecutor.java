package com.yy.mobile.util.taskexecutor;

/**
 * Runs its tasks one after another, in the order of their due times.
 */
public interface IQueueTaskExecutor {

    void execute(Runnable runnable, long delayMillis);

    void execute(Runnable runnable, long delayMillis, int priority);

    void execute(Runnable runnable, Runnable callbackInMainThread, long delayMillis);

    void execute(Runnable runnable, Runnable callbackInMainThread, long delayMillis, int priority);

    /**
     * A task that has already started keeps running.
     */
    void removeTask(Runnable runnable);
}

/*
 * Stand-in for the task-executor interfaces that the statistics SDK takes, which no registry serves:
 * carries the SDK's work and its main-thread calls.
 */
package com.yy.mobile.perf.taskexecutor;

public interface IYYTaskExecutor {

    void postToMainThread(Runnable runnable, long delayMillis);

    void postIdleRunnableToMainThread(Runnable runnable);

    void removeRunnableFromMainThread(Runnable runnable);

    boolean isMainThread();

    IQueueTaskExecutor createAQueueExcuter();

    void execute(Runnable runnable, long delayMillis);

    void execute(Runnable runnable, long delayMillis, int priority);

    void execute(Runnable runnable, Runnable callbackInMainThread, long delayMillis);

    void execute(Runnable runnable, Runnable callbackInMainThread, long delayMillis, int priority);

    void removeTask(Runnable runnable);
}

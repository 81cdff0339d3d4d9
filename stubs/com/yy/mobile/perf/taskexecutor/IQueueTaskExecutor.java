/*
 * Stand-in for the task-executor interfaces that the statistics SDK takes, which no registry serves:
 * runs its tasks one after another.
 */
package com.yy.mobile.perf.taskexecutor;

public interface IQueueTaskExecutor {

    void execute(Runnable runnable, long delayMillis);

    void execute(Runnable runnable, long delayMillis, int priority);

    void execute(Runnable runnable, Runnable callbackInMainThread, long delayMillis);

    void execute(Runnable runnable, Runnable callbackInMainThread, long delayMillis, int priority);

    void removeTask(Runnable runnable);
}

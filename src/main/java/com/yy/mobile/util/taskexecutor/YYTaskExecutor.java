/*
 * A delayed task waits on the single timer thread and then moves to a cached pool picked by its
 * task type; a queue executor instead owns one scheduled thread. Every pending task is kept in one
 * shared map keyed by its runnable, which is how removeTask finds it. The task drops that entry as
 * it starts, so removing it afterwards does nothing. All threads made here are daemons and do not
 * hold up JVM exit.
 */
package com.yy.mobile.util.taskexecutor;

import android.os.Handler;
import android.os.Looper;

import com.yy.mobile.util.log.MLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs tasks on background threads after their delay and posts their callbacks to the main
 * looper. A task removed before it starts never runs.
 */
public class YYTaskExecutor {

    private static final String TAG = "YYTaskExecutor";

    public enum TaskType {
        NORMAL,
        IO
    }

    /**
     * The timer only holds delays and hands each task to its pool, so a long task doesn't hold up
     * other delayed ones.
     */
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(threads("yy-timer"));
    private static final ExecutorService NORMAL_POOL = Executors.newCachedThreadPool(threads("yy-normal"));
    private static final ExecutorService IO_POOL = Executors.newCachedThreadPool(threads("yy-io"));

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static final Map<Runnable, Task> TASKS = new ConcurrentHashMap<>();

    public static void postToMainThread(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void postIdleRunnableToMainThread(Runnable runnable) {
        // Returning false removes the idle handler after one run, so the runnable runs once, the
        // next time the main queue goes idle.
        Looper.getMainLooper().getQueue().addIdleHandler(() -> {
            runnable.run();
            return false;
        });
    }

    public static void removeRunnableFromMainThread(Runnable runnable) {
        MAIN_HANDLER.removeCallbacks(runnable);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void execute(Runnable runnable, Runnable callbackInMainThread, long delayMillis, int priority) {
        execute(runnable, callbackInMainThread, delayMillis, priority, TaskType.NORMAL);
    }

    public static void execute(Runnable runnable, Runnable callbackInMainThread, long delayMillis, int priority,
                               TaskType taskType) {
        // Only IO picks the IO pool; NORMAL and a null task type both use the normal pool.
        schedule(taskType == TaskType.IO ? IO_POOL : NORMAL_POOL, runnable, callbackInMainThread, delayMillis);
    }

    public static void removeTask(Runnable runnable) {
        // Marking matters because the Task may still sit in the timer or a pool, and it checks the
        // flag when it runs.
        Task task = TASKS.remove(runnable);
        if (task != null) {
            task.mRemoved = true;
        }
    }

    public static IQueueTaskExecutor createAQueueExcuter() {
        // One core thread, so this executor runs its tasks one at a time.
        ScheduledThreadPoolExecutor queue = new ScheduledThreadPoolExecutor(1, threads("yy-queue"));
        queue.setKeepAliveTime(10, TimeUnit.SECONDS);
        // The idle core thread exits after 10 seconds, and a new one starts with the next task.
        queue.allowCoreThreadTimeOut(true);
        return new IQueueTaskExecutor() {
            @Override
            public void execute(Runnable runnable, long delayMillis) {
                execute(runnable, null, delayMillis);
            }

            @Override
            public void execute(Runnable runnable, long delayMillis, int priority) {
                execute(runnable, null, delayMillis);
            }

            @Override
            public void execute(Runnable runnable, Runnable callbackInMainThread, long delayMillis) {
                Task task = new Task(runnable, callbackInMainThread);
                // Uses the same map as the static methods, so YYTaskExecutor.removeTask also
                // cancels these tasks.
                TASKS.put(runnable, task);
                queue.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
            }

            @Override
            public void execute(Runnable runnable, Runnable callbackInMainThread, long delayMillis, int priority) {
                execute(runnable, callbackInMainThread, delayMillis);
            }

            @Override
            public void removeTask(Runnable runnable) {
                YYTaskExecutor.removeTask(runnable);
            }
        };
    }

    private static void schedule(Executor pool, Runnable runnable, Runnable callbackInMainThread, long delayMillis) {
        Task task = new Task(runnable, callbackInMainThread);
        // A runnable scheduled twice keeps only its latest Task in the map, so removeTask marks
        // only that one.
        TASKS.put(runnable, task);
        // A delay of 0 or less runs straight on the pool. A delay of 500 waits 500 ms on the timer
        // thread before pool.execute.
        if (delayMillis > 0) {
            TIMER.schedule(() -> pool.execute(task), delayMillis, TimeUnit.MILLISECONDS);
        } else {
            pool.execute(task);
        }
    }

    private static ThreadFactory threads(String name) {
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            // Names count up per factory, as in yy-io-1, yy-io-2.
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }

    private static final class Task implements Runnable {
        private final Runnable mRunnable;
        private final Runnable mCallbackInMainThread;
        private volatile boolean mRemoved;

        Task(Runnable runnable, Runnable callbackInMainThread) {
            mRunnable = runnable;
            mCallbackInMainThread = callbackInMainThread;
        }

        @Override
        public void run() {
            if (mRemoved) {
                return;
            }
            // The two-argument remove drops the entry only while it still maps to this Task, so a
            // newer Task for the same runnable stays removable.
            TASKS.remove(mRunnable, this);
            try {
                mRunnable.run();
                // The callback is posted only when the runnable returns normally; a throw is
                // logged and skips it.
                if (mCallbackInMainThread != null) {
                    postToMainThread(mCallbackInMainThread, 0);
                }
            } catch (Throwable e) {
                MLog.error(TAG, e);
            }
        }
    }
}

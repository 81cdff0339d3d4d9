/*
 * Task executor handed to the Hiido SDK that caps how many background tasks it has in flight at
 * once, passing main-thread calls straight through to YYTaskExecutor. Immediate tasks are wrapped
 * in HiidoRunnable, queued in mRunnablesToPost, and started by executeNext only while
 * mCurrentActiveTasks is below MAX_CONCURRENCY_TASKS; delayed tasks are started at once and
 * recorded in mRunnables so they can be removed. Each wrapper calls onTaskFinished when it ends,
 * which releases a slot and starts the next queued task. The counter is guarded by the executor's
 * own lock, while the queue and the map each use their own lock.
 */
package com.yy.mobile.hiido;

import android.util.Log;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.perf.taskexecutor.IQueueTaskExecutor;
import com.yy.mobile.perf.taskexecutor.IYYTaskExecutor;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.taskexecutor.HardwareUtil;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;

public class HiidoExecutor implements IYYTaskExecutor{

    /**
     * Slot limit: 10 on devices reporting at least 4 CPU cores, otherwise 8.
     */
    private static final int MAX_CONCURRENCY_TASKS = HardwareUtil.getCpuCoreCount() >= 4 ? 10 : 8;
    /**
     * Counts started tasks, delayed ones included, and is read and changed under the executor's
     * own lock.
     */
    private volatile int mCurrentActiveTasks = 0;

    /**
     * First-in, first-out queue of immediate tasks; executeNext always takes index 0, so priority
     * does not reorder this queue and is only passed on when the task is submitted.
     */
    private ArrayList<HiidoRunnable> mRunnablesToPost = new ArrayList<HiidoRunnable>();
    /**
     * Maps a caller's delayed runnable to its wrapper so removeTask can cancel the wrapper; only
     * the delayed path puts entries here, and a second delayed submit of the same runnable
     * replaces the earlier mapping.
     */
    private HashMap<Runnable, HiidoRunnable> mRunnables = new HashMap<Runnable, HiidoRunnable>();

    @Override
    public void postToMainThread(Runnable runnable,long delayMillis) {
        YYTaskExecutor.postToMainThread(runnable,delayMillis);
    }

    @Override
    public void postIdleRunnableToMainThread(Runnable runnable) {
        YYTaskExecutor.postIdleRunnableToMainThread(runnable);
    }


    @Override
    public void removeRunnableFromMainThread(Runnable runnable) {
        YYTaskExecutor.removeRunnableFromMainThread(runnable);
    }

    @Override
    public boolean isMainThread() {
        return YYTaskExecutor.isMainThread();
    }

    @Override
    public IQueueTaskExecutor createAQueueExcuter() {
        return new HiidoQueueTaskExecutor(YYTaskExecutor.createAQueueExcuter());
    }

    @Override
    public void execute(Runnable runnable,long delayMillis) {
        // The overloads without a priority use 1, matching the default in HiidoRunnable.
        execute(runnable,null, delayMillis , 1);
    }

    @Override
    public void execute(Runnable runnable,long delayMillis,int priority) {
        execute(runnable,null, delayMillis , priority);
    }

    @Override
    public void execute(Runnable runnable, Runnable callbackInMainThread,long delayMillis) {
        execute(runnable, callbackInMainThread, delayMillis, 1);
    }

    @Override
    public void execute(Runnable runnable, Runnable callbackInMainThread, long delayMillis,  int priority) {
        // Delayed tasks skip the queue and the slot check and go straight to YYTaskExecutor. They
        // are still counted, as finishing or removing one frees a slot.
        if (delayMillis > 0) {
            HiidoRunnable realRunnable = new HiidoRunnable(runnable);
            synchronized (mRunnables) {
                mRunnables.put(runnable, realRunnable);
            }
            synchronized (this) {
                mCurrentActiveTasks++;
            }
            YYTaskExecutor.execute(realRunnable, callbackInMainThread, delayMillis, priority);
        } else {
            // Callback, delay and priority are stored on the wrapper because the task is submitted
            // later, from executeNext.
            synchronized (mRunnablesToPost) {
                HiidoRunnable r = new HiidoRunnable(runnable, callbackInMainThread, delayMillis, priority);
                mRunnablesToPost.add(r);
            }
            // Tries to start a task straight away; if every slot is taken the new task waits until
            // one finishes or is removed.
            executeNext();
        }
    }

    @Override
    public void removeTask(Runnable runnable) {
        // A null runnable is ignored, since it can match neither a map key nor a queued wrapper.
        if (runnable == null) {
            return;
        }

        HiidoRunnable realRunnable = null;
        synchronized (mRunnables) {
            realRunnable = mRunnables.get(runnable);
            if (realRunnable != null) {
                mRunnables.remove(runnable);
            }
        }
        synchronized (mRunnablesToPost) {
            if (mRunnablesToPost.size() > 0){
                // Matches by identity on the wrapped runnable and removes only the first match;
                // breaking right after the remove keeps the for-each from stepping on the changed
                // list.
                for (HiidoRunnable r : mRunnablesToPost) {
                    if (r!=null && r.mRunnable == runnable){
                        mRunnablesToPost.remove(r);
                        break;
                    }
                }
            }
        }
        // Only delayed tasks were counted when submitted, so only a wrapper found in mRunnables
        // frees a slot here; the count is held at 0 or more and the freed slot is handed to the
        // next queued task.
        if (realRunnable != null) {
            YYTaskExecutor.removeTask(realRunnable);
            synchronized (this) {
                mCurrentActiveTasks--;
                if (mCurrentActiveTasks < 0) {
                    mCurrentActiveTasks = 0;
                }
            }
            executeNext();
        }
    }

    /**
     * The slot check, the dequeue and the increment run under one lock, so two callers cannot both
     * take the last slot; the lock order is the executor first, then the queue. Example: with a
     * limit of 8 and 8 active, a new task waits, and when one finishes the count drops to 7, the
     * head is taken and the count is 8 again.
     */
    private void executeNext() {
        HiidoRunnable runnable = null;
        synchronized (this) {
            if (mCurrentActiveTasks < MAX_CONCURRENCY_TASKS) {
                synchronized (mRunnablesToPost) {
                    if (mRunnablesToPost.size() > 0) {
                        runnable = mRunnablesToPost.remove(0);
                    }
                }
                if (runnable != null) {
                    mCurrentActiveTasks++;
                }
            }
        }

        if (runnable != null) {
            // Submission happens outside the lock, and queued tasks go to YYTaskExecutor as IO
            // tasks.
            YYTaskExecutor.execute(runnable, runnable.mCallbackInMainThread, runnable.mDelayMillis, runnable.mPriority,YYTaskExecutor.TaskType.IO);
        }
    }

    /**
     * Adapts the util-package queue executor returned by YYTaskExecutor to the perf-package
     * interface by passing every call straight through, with no slot limit.
     */
    private static class HiidoQueueTaskExecutor implements IQueueTaskExecutor {
        private com.yy.mobile.util.taskexecutor.IQueueTaskExecutor mExecutor;
        public HiidoQueueTaskExecutor(com.yy.mobile.util.taskexecutor.IQueueTaskExecutor executor) {
            mExecutor = executor;
        }

        @Override
        public void execute(Runnable runnable,long delayMillis) {
            mExecutor.execute(runnable,delayMillis);
        }

        @Override
        public void execute(Runnable runnable,long delayMillis,int priority) {
            mExecutor.execute(runnable,delayMillis,priority);
        }

        @Override
        public void execute(Runnable runnable, Runnable callbackInMainThread,long delayMillis) {
            mExecutor.execute(runnable,callbackInMainThread,delayMillis);
        }

        @Override
        public void execute(Runnable runnable, Runnable callbackInMainThread, long delayMillis,  int priority) {
            mExecutor.execute(runnable,callbackInMainThread,delayMillis,priority);
        }

        @Override
        public void removeTask(Runnable runnable) {
            mExecutor.removeTask(runnable);
        }
    }

    /**
     * Called from HiidoRunnable.run on success and on failure; it frees a slot, drops any map
     * entry for the task (a no-op for queued tasks, which are never mapped) and starts the next
     * queued task.
     */
    private void onTaskFinished(HiidoRunnable runnable) {
        synchronized (this) {
            mCurrentActiveTasks--;
        }

        if (runnable != null) {
            synchronized (mRunnables) {
                mRunnables.remove(runnable.mRunnable);
            }
        }
        executeNext();
    }

    /**
     * Inner wrapper that times the caller's runnable and reports its end to the enclosing
     * executor; the one-argument constructor serves delayed tasks, whose callback, delay and
     * priority go directly to YYTaskExecutor.
     */
    private class HiidoRunnable implements Runnable {
        public Runnable mRunnable;

        public Runnable mCallbackInMainThread = null;
        public long mDelayMillis = 0;
        public int mPriority = 1;
        public HiidoRunnable(Runnable r) {
            mRunnable = r;
        }

        public HiidoRunnable(Runnable runnable, Runnable callbackInMainThread,  long delayMillis,  int priority) {
            mRunnable = runnable;
            mCallbackInMainThread = callbackInMainThread;
            mDelayMillis = delayMillis;
            mPriority = priority;
        }

        @Override
        public void run() {
            try {
                long t = System.currentTimeMillis();
                if (mRunnable != null) {
                    mRunnable.run();
                }
                t = System.currentTimeMillis() - t;
                // tSum is static, so it adds up run times in milliseconds across all HiidoExecutor
                // instances.
                tSum += t;
                Log.d(TAG, "hiido run time:" + t + ",tSum:" + tSum);
                // The slot is released before the debug log, so the log's queue size may already
                // reflect the next task being taken.
                onTaskFinished(this);
                if (BasicConfig.getInstance().isDebuggable() && mRunnable != null){
                    synchronized(HiidoExecutor.this) {
                        MLog.info(TAG,Thread.currentThread().getName() + ":onTaskFinished:" + mRunnable + "  RunnablesToPost" + mRunnablesToPost.size());
                    }
                }
            }catch (Throwable throwable){
                // Releases the slot even when the task throws, then rethrows so the failure still
                // reaches the underlying executor.
                onTaskFinished(this);
                MLog.info(TAG,"onTaskFinished:" + mRunnable + " error:" + throwable);
                throw throwable;
            }

        }
    }

    private static final String TAG = "HiidoExecutor";
    static long tSum;

}

/*
 * Robolectric tests of how HiidoExecutor schedules work. Tasks with no delay run at most
 * MAX_CONCURRENCY_TASKS at a time, and the rest wait in submission order. Delayed tasks wait out
 * their delay, and removed tasks never run. Neither a finished delayed task nor a throwing task
 * may change the number of slots. Each blocking test holds its tasks on a CountDownLatch so that
 * their slots stay taken, polls with waitUntil, and then releases the latch. The last test checks
 * the main-thread calls against Robolectric's main Looper.
 */
package com.yy.mobile.hiido;

import android.os.Looper;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.taskexecutor.HardwareUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HiidoExecutorTest {

    /**
     * The limit the tests expect from the executor: 10 on a device with 4 or more CPU cores,
     * otherwise 8.
     */
    private static final int MAX_CONCURRENCY_TASKS = HardwareUtil.getCpuCoreCount() >= 4 ? 10 : 8;

    /**
     * JUnit builds a new test object for each test method, so each test starts with its own
     * executor.
     */
    private final HiidoExecutor executor = new HiidoExecutor();

    @Before
    public void setUp() {
        // Runs before each test, so BasicConfig holds the Robolectric application and the
        // debuggable flag is true whenever HiidoExecutor reads them.
        BasicConfig.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        BasicConfig.getInstance().setDebuggable(true);
    }

    @Test
    public void immediateTasksRunInOrderWithinTheLimit() throws Exception {
        // Five tasks more than the limit, so exactly five must wait; with a limit of 8 that is 13
        // tasks, 8 running and 5 queued.
        int count = MAX_CONCURRENCY_TASKS + 5;
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(count);
        AtomicInteger running = new AtomicInteger();
        AtomicInteger mostRunning = new AtomicInteger();
        List<Integer> started = Collections.synchronizedList(new ArrayList<>());
        for (int i = 0; i < count; i++) {
            int index = i;
            executor.execute(() -> {
                started.add(index);
                // Keeps the highest number of tasks seen running at the same moment, which the
                // test compares with the limit at the end.
                mostRunning.accumulateAndGet(running.incrementAndGet(), Math::max);
                // Holds the slot until release is counted down; the await helper gives up after 5
                // seconds, so a stuck test cannot hang forever.
                await(release);
                running.decrementAndGet();
                done.countDown();
            }, 0);
        }
        waitUntil(() -> started.size() == MAX_CONCURRENCY_TASKS);
        // The extra 200 ms lets any task beyond the limit start, if one wrongly could, before the
        // count is checked.
        Thread.sleep(200);
        assertEquals(MAX_CONCURRENCY_TASKS, started.size());
        // The tasks that started must be indices 0 to limit-1, so the queued ones were not taken
        // ahead of earlier submissions.
        for (int i = 0; i < MAX_CONCURRENCY_TASKS; i++) {
            assertTrue(started.contains(i));
        }
        release.countDown();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Even after the waiting tasks took the freed slots, the peak never passed the limit.
        assertEquals(MAX_CONCURRENCY_TASKS, mostRunning.get());
    }

    @Test
    public void delayedTasksRunAfterTheirDelayAndRemovedTasksNever() throws Exception {
        CountDownLatch delayed = new CountDownLatch(1);
        long start = System.currentTimeMillis();
        executor.execute(() -> delayed.countDown(), 300);
        AtomicInteger removedRuns = new AtomicInteger();
        Runnable removedDelayed = removedRuns::incrementAndGet;
        // The 200 ms task is removed at once, well before its delay runs out.
        executor.execute(removedDelayed, 200);
        executor.removeTask(removedDelayed);

        CountDownLatch release = new CountDownLatch(1);
        // Fills every slot, so removedWaiting has to queue and is removed from the queue rather
        // than from a delay.
        for (int i = 0; i < MAX_CONCURRENCY_TASKS; i++) {
            executor.execute(() -> await(release), 0);
        }
        Runnable removedWaiting = removedRuns::incrementAndGet;
        executor.execute(removedWaiting, 0);
        executor.removeTask(removedWaiting);
        release.countDown();

        assertTrue(delayed.await(5, TimeUnit.SECONDS));
        assertTrue(System.currentTimeMillis() - start >= 300);
        // Sleeps past the removed task's 200 ms delay, so a removed task that still ran would
        // raise removedRuns.
        Thread.sleep(300);
        assertEquals(0, removedRuns.get());
    }

    @Test
    public void aFinishedDelayedTaskFreesNoExtraSlot() throws Exception {
        CountDownLatch delayed = new CountDownLatch(1);
        executor.execute(delayed::countDown, 50);
        assertTrue(delayed.await(5, TimeUnit.SECONDS));
        // Gives the executor time to finish its bookkeeping for the delayed task before the slots
        // are filled.
        Thread.sleep(100);

        CountDownLatch release = new CountDownLatch(1);
        AtomicInteger started = new AtomicInteger();
        // The <= submits limit + 1 tasks; if the delayed task's end had added a slot, all of them
        // would start.
        for (int i = 0; i <= MAX_CONCURRENCY_TASKS; i++) {
            executor.execute(() -> {
                started.incrementAndGet();
                await(release);
            }, 0);
        }
        waitUntil(() -> started.get() == MAX_CONCURRENCY_TASKS);
        Thread.sleep(200);
        assertEquals(MAX_CONCURRENCY_TASKS, started.get());
        release.countDown();
    }

    @Test
    public void aThrowingTaskFreesItsSlot() throws Exception {
        // Fills every slot with tasks that throw; if a throw kept its slot, the next task could
        // never start and the latch would time out after 5 seconds.
        for (int i = 0; i < MAX_CONCURRENCY_TASKS; i++) {
            executor.execute(() -> {
                throw new IllegalStateException("task failed");
            }, 0);
        }
        CountDownLatch ran = new CountDownLatch(1);
        executor.execute(ran::countDown, 0);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void mainThreadCallsReachTheMainLooper() {
        List<String> ran = new ArrayList<>();
        // Robolectric runs the test body on the main Looper's thread, so this must be true.
        assertTrue(executor.isMainThread());
        executor.postToMainThread(() -> ran.add("posted"), 0);
        Runnable removed = () -> ran.add("removed");
        executor.postToMainThread(removed, 100);
        // Removed before idleFor moves the clock, so its 100 ms delay never comes due.
        executor.removeRunnableFromMainThread(removed);
        executor.postIdleRunnableToMainThread(() -> ran.add("idle"));
        // Moves the main Looper's clock on by one second and runs what comes due; the expected
        // list shows the plain post runs before the idle runnable.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(List.of("posted", "idle"), ran);
    }

    /**
     * Waits at most 5 seconds and ignores a timeout; an interrupt is put back on the thread
     * instead of being thrown out of the task.
     */
    private static void await(CountDownLatch latch) {
        try {
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Checks the condition every 10 ms for up to 5 seconds and returns quietly on timeout, so each
     * caller asserts the result itself.
     */
    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }
}

/*
 * Stand-in for the statistics SDK, whose service cannot be had here: it sends nothing over the
 * network. Each report, with the uid, app key, channel, version and test server given at start,
 * is handed to the task executor set in the options; there it is logged with the thread that
 * carried it and kept for takeReport.
 */
package com.yy.hiidostatis.api;

import android.content.Context;
import android.util.Log;

import com.yy.hiidostatis.defs.listener.ActAdditionListener;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.perf.taskexecutor.IYYTaskExecutor;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class HiidoSDK {

    private static final String TAG = "HiidoSDK";

    private static final HiidoSDK INSTANCE = new HiidoSDK();

    private final BlockingQueue<Map<String, String>> mSent = new LinkedBlockingQueue<>();

    private volatile Options mOptions = new Options();

    private volatile StatisOption mStatisOption;

    private volatile OnStatisListener mOnStatisListener;

    public static HiidoSDK instance() {
        return INSTANCE;
    }

    public static class Options {
        public int behaviorSendThreshold;
        public String testServer;
        public boolean isOpenCrashMonitor;
        public boolean isNewMac;
        private IYYTaskExecutor mTaskExecutor;

        public void setTaskExecutor(IYYTaskExecutor taskExecutor) {
            mTaskExecutor = taskExecutor;
        }
    }

    public void setOptions(Options options) {
        mOptions = options;
    }

    public void addActAdditionListener(ActAdditionListener listener) {
        Log.i(TAG, "act addition listener " + listener);
    }

    public void appStartLaunchWithAppKey(Context context, StatisOption option, OnStatisListener listener) {
        mStatisOption = option;
        mOnStatisListener = listener;
        send(report("launch"), null);
    }

    public void registerActivityLifecycleMonitor(Context context) {
        Log.i(TAG, "activity lifecycle monitor for " + context);
    }

    public void reportStatisticContent(String act, StatisContent content) {
        Map<String, String> report = report(act);
        report.put("content", String.valueOf(content));
        send(report, null);
    }

    public void reportTimesEvent(long uid, String eventId, String label, Property property) {
        Map<String, String> report = report("event");
        report.put("eventId", eventId);
        report.put("label", label);
        report.put("properties", String.valueOf(property));
        send(report, uid);
    }

    /**
     * The next report that was sent, waiting for it up to timeoutMillis; null when none came.
     */
    public Map<String, String> takeReport(long timeoutMillis) throws InterruptedException {
        return mSent.poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    private static Map<String, String> report(String act) {
        Map<String, String> report = new LinkedHashMap<>();
        report.put("act", act);
        return report;
    }

    private void send(Map<String, String> report, Long uid) {
        Options options = mOptions;
        StatisOption option = mStatisOption;
        OnStatisListener listener = mOnStatisListener;
        if (option == null || options.mTaskExecutor == null) {
            Log.w(TAG, "not started, dropped " + report);
            return;
        }
        options.mTaskExecutor.execute(() -> {
            report.put("uid", String.valueOf(uid != null ? uid : listener.getCurrentUid()));
            report.put("appId", option.mAppId);
            report.put("appkey", option.mAppkey);
            report.put("from", option.mFrom);
            report.put("ver", option.mVer);
            report.put("testServer", options.testServer);
            report.put("thread", Thread.currentThread().getName());
            Log.i(TAG, "sent " + report);
            mSent.add(report);
        }, 0);
    }
}

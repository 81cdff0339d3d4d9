/*
 * Keeps one lazily created shared instance whose public AtomicInteger counters start at 2000 for
 * live pushes and 1000 for IM pushes. getInstance is synchronized, so concurrent first calls
 * create one instance.
 */
package com.yy.mobile.ui.notify;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 消息提醒核心接收类
 * 基类
 *
 */
public class BaseReceiver {
    private static BaseReceiver receiverCore;
    public AtomicInteger liveId = new AtomicInteger(2000); //直播推送
    public AtomicInteger imId = new AtomicInteger(1000); //IM消息推送
    public static final String YY_IM_MSG_CLEAR = "com.duowan.mobile.CLEAR_IM_MSG";
    public int count = 1;

    public static synchronized BaseReceiver getInstance() {
        if (receiverCore == null) {
            receiverCore = new BaseReceiver();
        }
        return receiverCore;
    }
}

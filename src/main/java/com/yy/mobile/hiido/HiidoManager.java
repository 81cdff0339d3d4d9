package com.yy.mobile.hiido;

import android.annotation.SuppressLint;
import android.content.Context;

import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.hiidostatis.api.OnStatisListener;
import com.yy.hiidostatis.api.StatisContent;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.uniondif.AppIdConfig;
import com.yy.mobile.util.AppMetaDataUtil;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;

/**
 * HIIDO 统计 管理器
 */
public class HiidoManager {

    public static final String TAG = "HiidoManager";

    public static final String PUSH_CALLBACK_REGISTER = "PushCallbackRegister";
    public static final String PUSH_CALLBACK_SUCCESS = "PushCallbackSuccess";
    public static final String PUSH_CALLBACK_FAILED = "PushCallbackFailed";

    public static final String HIDDO_ENV_ACT_KEY = "mbsdkquality";
    //参数：主题
    public static final String HIDDO_ENV_TOPIC_KEY = "topic";
    public static final String HIDDO_ENV_TOPIC_VALUE = "pushComponent";
    //参数：事件
    public static final String HIDDO_ENV_EVENT_KEY = "event";
    //参数：描述
    public static final String HIDDO_ENV_MSG_KEY = "msg";
    //参数默认值
    public static final String HIDDO_ENV_DEFAULT = "non";


    /**
     * Sets up the Hiido SDK once the application is starting: it builds a listener that reads the
     * uid from YYStore, chooses the statistics server, resolves the context and channel, then
     * starts the SDK and its activity lifecycle monitor.
     */
    public static void initHiido(Context context) {
        MLog.info(TAG, "initHiido");
        OnStatisListener onStatisListener = new OnStatisListener() {
            // Gives 0 when YYStore has no state yet, otherwise the current uid from the store.
            @Override
            public long getCurrentUid() {
                long uid = 0;
                if (YYStore.INSTANCE.getState() != null) {
                    uid = YYStore.INSTANCE.getState().getCurrentUid();
                    MLog.info(TAG, "currentUid value is " + uid);
                }
                MLog.info(TAG, "get uid =" + uid);
                return uid;
            }
        };
        // Release builds always use the default server; only debuggable builds read the saved
        // choice, which defaults to product, and any stored value other than 1 or 2 leaves the
        // default server in place.
        boolean hiidoTestServer = false;
        if (BasicConfig.getInstance().isDebuggable()) {
            int settingsNumber = CommonPref.instance().getInt(HIIDO_ENV_SETTINGS_PREF_KEY, HIIDO_ENV_SETTINGS_VALUE_PRODUCT);
            switch (settingsNumber) {
                case HIIDO_ENV_SETTINGS_VALUE_PRODUCT:
                    hiidoTestServer = false;
                    break;
                case HIIDO_ENV_SETTINGS_VALUE_TEST:
                    hiidoTestServer = true;
                    break;
            }
        }

        // Prefers the Application held by YYActivityManager and falls back to the passed context
        // when none is set.
        Context applicationContext = context;
        if (null != YYActivityManager.INSTANCE.getApplication()) {
            applicationContext = YYActivityManager.INSTANCE.getApplication();
        }

        // null asks initHiidoSdk for the default server; the test address may still be replaced
        // there by a cached override.
        final String testServer = hiidoTestServer ?
                HiidoStatisticHelper.STATISTIC_HIIDO_TEST_SERVER : null;
        final String channel = AppMetaDataUtil.getChannelID(applicationContext);
        // Passes no act addition listener and turns crash monitoring off; the app key becomes an
        // empty string when AppIdConfig has no app ids.
        HiidoStatisticHelper.initHiidoSdk(applicationContext,
                onStatisListener,
                null,
                testServer,
                channel,
                false,
                AppIdConfig.getAppIds() == null ? "" : AppIdConfig.getAppIds().getHiidoAppKey());
        // Runs outside initHiidoSdk's try block, so an exception thrown here reaches the caller.
        HiidoSDK.instance().registerActivityLifecycleMonitor(applicationContext);
    }

    /**
     * 发送重要HIIDO内容
     * @param event     自定义的事件参数
     * @param msg       自定义的事件描述
     */
    @SuppressLint("CheckResult")
    public static void pilingHiidoStatisticContent(String event, String msg) {
        // Each report is sent under the mbsdkquality act key with the fixed pushComponent topic
        // plus the caller's event and msg.
        MLog.info(TAG, "PilingHiidoStatistic Event：%s, Msg:%s", event, msg);
        //打点统计
        StatisContent statisContent = new StatisContent();
        statisContent.put(HIDDO_ENV_TOPIC_KEY, HIDDO_ENV_TOPIC_VALUE);
        statisContent.put(HIDDO_ENV_EVENT_KEY, event);
        statisContent.put(HIDDO_ENV_MSG_KEY, msg);
        HiidoSDK.instance().reportStatisticContent(HIDDO_ENV_ACT_KEY, statisContent);
    }

    /**
     * Preference key and its values read by initHiido in debuggable builds: 1 selects the default
     * server, 2 the test server.
     */
    public static final String HIIDO_ENV_SETTINGS_PREF_KEY = "HIIDO_ENV_SETTINGS_PREF_KEY";
    public static final int HIIDO_ENV_SETTINGS_VALUE_PRODUCT = 1;
    public static final int HIIDO_ENV_SETTINGS_VALUE_TEST = 2;

    public static final String UMENG_INIT_BEGIN = "UmengInitBegin";//初始化开始
    public static final String UMENG_INIT_END = "UmengInitEnd";//初始化结束
    public static final String PUSH_INIT_BEGIN = "PushInitBegin";//初始化开始
    public static final String PUSH_INIT_END = "PushInitEnd";//初始化结束

}

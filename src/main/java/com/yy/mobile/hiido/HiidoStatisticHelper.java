/*
 * Helpers for starting the Hiido statistics SDK: initHiidoSdk fills the SDK's options and
 * statistics option from its arguments and starts reporting, and getHiidoStatisticInputTestServer
 * reads a cached override for the test server address. The override is looked up only when a test
 * server has already been requested, so release setups never touch the cache. Every SDK setup
 * error is caught and logged rather than thrown.
 */
package com.yy.mobile.hiido;

import android.content.Context;

import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.hiidostatis.api.OnStatisListener;
import com.yy.hiidostatis.api.StatisOption;
import com.yy.hiidostatis.defs.listener.ActAdditionListener;
import com.yy.mobile.baseapi.common.Constants;
import com.yy.mobile.cache.StringDiskCache;
import com.yy.mobile.http.DiskCache;
import com.yy.mobile.util.AppMetaDataUtil;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.log.MLog;

import java.io.File;
import java.io.IOException;

public class HiidoStatisticHelper {

    public static final String HIIDO_STATISTIC_SETTINGS = "hiido_statistic_settings";
    /**
     * Default test endpoint used by HiidoManager when the test environment is selected; the field
     * is not final, so other code can reassign it.
     */
    public static String STATISTIC_HIIDO_TEST_SERVER = "http://datatest.hiido.com/c.gif";

    /**
     * Reads a cached string from the garvato/hiido_statistic_settings cache dir. Returns null
     * when the key is absent or the read throws IOException.
     */
    public static String getHiidoStatisticInputTestServer(Context context, String key) {
        // The cache is opened anew on every call, in a garvato/hiido_statistic_settings folder
        // under the app's cache dir.
        StringDiskCache cache = StringDiskCache.openCache(DiskCache.getCacheDir(context.getApplicationContext(),
                "garvato" + File.separator + HIIDO_STATISTIC_SETTINGS), 1000L);
        String value = null;
        try {
            value = cache.getRaw(key);
            MLog.verbose("HostDiskCacheHelper", "[getHiidoStatisticInputTestServer] key=" + key + " ,value=" + value);
        } catch (IOException e) {
            MLog.verbose("HostDiskCacheHelper", "getHiidoStatisticInputTestServer error = " + e);
        }
        return value;
    }

    /**
     * 由于调试阶段才会开启测试服务器,否则直接使用默认服务器,所以这里需要特考虑
     *
     * @param applicationContext   application context
     * @param onStatisListener     provides the current uid
     * @param actAdditionListener  optional act addition listener
     * @param testServer           test server address, null or empty for the default server
     * @param channel              user channel
     * @param openCrashMonitor     is allow record crash
     * @param hiidoAppKey          hiido app key
     */
    public static void initHiidoSdk(Context applicationContext,
                                    OnStatisListener onStatisListener,
                                    ActAdditionListener actAdditionListener,
                                    String testServer,
                                    String channel,
                                    boolean openCrashMonitor,
                                    String hiidoAppKey) {
        // The cached override is read only if a test server is already requested; for example,
        // when the test address is passed and the cache holds a non-empty url under
        // INPUT_HIIDO_STATISTIC_SERVER, that url wins, while a null testServer skips the cache
        // entirely.
        if (!StringUtils.isEmpty(testServer)) {
            String url = getHiidoStatisticInputTestServer(applicationContext, Constants.Host.INPUT_HIIDO_STATISTIC_SERVER);
            if (!StringUtils.isEmpty(url)) {
                testServer = url;
            }
        }

        try {
            HiidoSDK.Options opt = new HiidoSDK.Options();
            // A test server also sets behaviorSendThreshold to 0; the default server keeps the
            // SDK's own threshold.
            if (!StringUtils.isEmpty(testServer)) {//有配置专门的测试服务器
                opt.behaviorSendThreshold = 0;
                opt.testServer = testServer;
            }
            StatisOption sOption = new StatisOption();
            opt.isOpenCrashMonitor = openCrashMonitor;
            // The same key is used as both the app id and the app key.
            sOption.setAppId(hiidoAppKey);
            sOption.setAppkey(hiidoAppKey);
            // An empty channel falls back to the channel id read from the app's metadata.
            if (!StringUtils.isEmpty(channel)) {
                sOption.setFrom(channel);
            } else {
                sOption.setFrom(AppMetaDataUtil.getChannelID(applicationContext));
            }

            sOption.setVer(VersionUtil.getLocalVer(applicationContext).getOriginalVersion());

            opt.isNewMac = false;
            // Each init gives the SDK a new HiidoExecutor, so its background work runs under that
            // executor's slot limit.
            opt.setTaskExecutor(new HiidoExecutor());
            HiidoSDK.instance().setOptions(opt);
            if (actAdditionListener != null) {
                HiidoSDK.instance().addActAdditionListener(actAdditionListener);
            }
            //启动统计，监听器提供当前用户uid
            HiidoSDK.instance().appStartLaunchWithAppKey(applicationContext, sOption, onStatisListener);

        } catch (Throwable e) {
            MLog.error("HiidoSDK", e);
        }
    }

}

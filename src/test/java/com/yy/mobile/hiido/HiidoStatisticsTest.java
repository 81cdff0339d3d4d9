/*
 * Robolectric tests that start statistics through HiidoManager.initHiido and send reports through
 * HiidoManager and HiidoReportUtil. Each test reads every report back from HiidoSDK.takeReport as
 * a map of fields. setUp fixes the uid at 42 in YYStore and the channel at "official" in the
 * manifest meta-data. It also empties the report queue, which belongs to the one HiidoSDK instance
 * and so outlives each test. Every test drains the launch report before it checks the report it is
 * about.
 */
package com.yy.mobile.hiido;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.mobile.baseapi.BaseStatisticReporter;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.baseapi.model.store.action.YYState_CurrentUidAction;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.replugin.ApiBridge;
import com.yy.mobile.uniondif.HiidoReportFilterConfig;
import com.yy.mobile.util.activity.YYActivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HiidoStatisticsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BasicConfig.getInstance().setAppContext(app);
        BasicConfig.getInstance().setDebuggable(false);
        YYActivityManager.INSTANCE.setApplication(app);
        YYStore.INSTANCE.init(Collections.emptyList());
        // The launch report's uid of "42" comes from this dispatch.
        YYStore.INSTANCE.dispatch(new YYState_CurrentUidAction(42));
        Bundle metaData = new Bundle();
        metaData.putString("channel", "official");
        // Puts the channel into the application's manifest meta-data, where the launch report's
        // "from" field is expected to find it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        // takeReport(0) returns null at once when nothing is queued, so this loop ends as soon as
        // the leftover reports are gone.
        while (HiidoSDK.instance().takeReport(0) != null) {
            // drop what earlier tests sent
        }
    }

    @Test
    public void startSetsTheOptionsAndReportsTheLaunch() throws Exception {
        HiidoManager.initHiido(app);
        Map<String, String> launch = takeReport();
        assertEquals("launch", launch.get("act"));
        assertEquals("42", launch.get("uid"));
        assertEquals("official", launch.get("from"));
        assertEquals("", launch.get("appkey"));
        assertEquals("1.0", launch.get("ver"));
        assertNull(launch.get("testServer"));
        // The report is filled in on a thread of the executor set in the SDK options, and the test
        // expects that thread's name to begin with yy-io.
        assertTrue(launch.get("thread").startsWith("yy-io"));
    }

    @Test
    public void testServerOnlyWhenDebuggableAndChosen() throws Exception {
        setServerPref(HiidoManager.HIIDO_ENV_SETTINGS_VALUE_TEST);
        // The test server is chosen but the app is not debuggable, so no test server is set.
        assertNull(startAndTakeTestServer());

        BasicConfig.getInstance().setDebuggable(true);
        assertEquals(HiidoStatisticHelper.STATISTIC_HIIDO_TEST_SERVER, startAndTakeTestServer());

        // Once a server is cached in this file, it takes the place of the default test server.
        File cache = new File(app.getCacheDir(), "garvato/hiido_statistic_settings");
        cache.mkdirs();
        Files.write(new File(cache, "input_hiido_statistic_server").toPath(), "http://cached/c.gif".getBytes());
        assertEquals("http://cached/c.gif", startAndTakeTestServer());

        // Choosing the product server drops the test server, even while the app is debuggable and
        // the cache file is present.
        setServerPref(HiidoManager.HIIDO_ENV_SETTINGS_VALUE_PRODUCT);
        assertNull(startAndTakeTestServer());
    }

    @Test
    public void qualityReportCarriesTopicEventAndMessage() throws Exception {
        HiidoManager.initHiido(app);
        takeReport();
        // The uid in this report is read when the report is sent, so the change to 43 shows in it.
        YYStore.INSTANCE.dispatch(new YYState_CurrentUidAction(43));
        HiidoManager.pilingHiidoStatisticContent("PushInitEnd", "ok");
        Map<String, String> report = takeReport();
        assertEquals("mbsdkquality", report.get("act"));
        assertEquals("{topic=pushComponent, event=PushInitEnd, msg=ok}", report.get("content"));
        assertEquals("43", report.get("uid"));
    }

    @Test
    public void eventReportAlsoGoesToTheHostOnlyWhenTheFilterPassesIt() throws Exception {
        HiidoManager.initHiido(app);
        takeReport();
        List<String> recorded = new ArrayList<>();
        HiidoReportUtil.sendEventStatistic(7, "50001", "click", Collections.singletonMap("k", "v"));
        Map<String, String> report = takeReport();
        assertEquals("event", report.get("act"));
        assertEquals("50001", report.get("eventId"));
        assertEquals("click", report.get("label"));
        assertEquals("{k=v}", report.get("properties"));
        // An explicit uid of 7 is given to sendEventStatistic, and it replaces the store's uid.
        assertEquals("7", report.get("uid"));

        HiidoReportFilterConfig.setFilter((eventId, label) -> "50001".equals(eventId));
        // The filter passes 50001, but no host reporter is registered yet, so nothing is recorded.
        HiidoReportUtil.sendEventStatistic(7, "50001", "click");
        ApiBridge.registerApi(BaseStatisticReporter.class,
                (uid, eventId, label, properties) -> recorded.add(uid + ":" + eventId + ":" + properties));
        HiidoReportUtil.sendEventStatistic(7, "50002", "click");
        HiidoReportUtil.sendEventStatistic(7, "50001", "click", Collections.singletonMap("k", "v"));
        // Only the 50001 event sent after registration reaches the host; 50002 is held back by the
        // filter.
        assertEquals(Collections.singletonList("7:50001:{k=v}"), recorded);
        // All three events still reach the statistics SDK, whatever the filter says.
        for (int i = 0; i < 3; i++) {
            assertEquals("event", takeReport().get("act"));
        }
        // Unregisters the host reporter so that later tests start without one.
        ApiBridge.registerApi(BaseStatisticReporter.class, null);
    }

    private String startAndTakeTestServer() throws Exception {
        HiidoManager.initHiido(app);
        return takeReport().get("testServer");
    }

    private void setServerPref(int value) {
        // commit writes synchronously, so the next initHiido already sees this choice.
        app.getSharedPreferences("CommonPref", Context.MODE_PRIVATE).edit()
                .putInt(HiidoManager.HIIDO_ENV_SETTINGS_PREF_KEY, value).commit();
    }

    /**
     * Waits up to 5 seconds and fails with a message if no report came.
     */
    private static Map<String, String> takeReport() throws InterruptedException {
        Map<String, String> report = HiidoSDK.instance().takeReport(5000);
        assertNotNull("no report was sent", report);
        return report;
    }
}

/*
 * Drives the library once under Robolectric and prints each result. It hands in the application
 * and the debug flag, picks the MEIPAI flavour for Spdt lookups, runs two state actions through
 * the store, sends statistics, reads the flavour's revenue codes and builds a progress HUD. The
 * setup comes first because later reads go through BasicConfig's context and the flavour property.
 */
package com.yy.mobile.example;

import android.app.Application;
import android.view.View;

import com.garvato.core.EnvUriSetting;
import com.garvato.core.channel.ChannelState;
import com.unionyy.mobile.spdt.Spdt;
import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.mobile.baseapi.common.Constants;
import com.yy.mobile.baseapi.common.RevenueInfo;
import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.baseapi.model.store.action.YYState_ChannelStateAction;
import com.yy.mobile.baseapi.model.store.action.YYState_CurrentUidAction;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.hiido.HiidoManager;
import com.yy.mobile.hiido.HiidoReportUtil;
import com.yy.mobile.ui.kprogresshud.KProgressHUDUtils;
import com.yy.mobile.util.activity.YYActivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

/**
 * The app's part, run under Robolectric by `mvn -B test -Pexample`: it starts the library and
 * prints what each call gives back.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BasicConfig.getInstance().setAppContext(app);
        BasicConfig.getInstance().setDebuggable(true);
        YYActivityManager.INSTANCE.setApplication(app);
        // Without this property Spdt.ofOrNull gives null for RevenueInfo, as FlavourValuesTest
        // checks, and the revenue line below would throw. With MEIPAI it gives MPRevenueInfo with
        // srcType 16, moneyType 37 and toYY 36.
        System.setProperty(Spdt.FLAVOR_PROPERTY, "MEIPAI");
        System.out.println("service environment: " + EnvUriSetting.getUriSetting());
        System.out.println("log directory: " + Constants.Host.GARVATO_DIR_NAME);

        // An empty middleware list sends every state action straight to its reducer.
        YYStore.INSTANCE.init(Collections.emptyList());
        // Subscribed before the dispatches so both changes below are printed, each with its
        // action's type name.
        YYStore.INSTANCE.subscribe(args -> System.out.println("state changed by " + args.action.getActionTypeName()));
        YYStore.INSTANCE.dispatch(new YYState_CurrentUidAction(10086));
        YYStore.INSTANCE.dispatch(new YYState_ChannelStateAction(ChannelState.In_Channel));
        YYState state = YYStore.INSTANCE.getState();
        System.out.println("state: uid=" + state.getCurrentUid() + " channel=" + state.getChannelState());

        HiidoManager.initHiido(app);
        HiidoManager.pilingHiidoStatisticContent(HiidoManager.PUSH_INIT_END, "ok");
        HiidoReportUtil.sendEventStatistic(state.getCurrentUid(), "50001", "enter", Collections.singletonMap("from", "example"));
        // Calls takeReport three times, each with the argument 5000, and prints whatever comes
        // back.
        for (int i = 0; i < 3; i++) {
            Map<String, String> report = HiidoSDK.instance().takeReport(5000);
            System.out.println("statistics sent: " + report);
        }

        RevenueInfo revenueInfo = Spdt.ofOrNull(RevenueInfo.class);
        System.out.println("revenue info: " + revenueInfo.getClass().getSimpleName() + " srcType=" + revenueInfo.getSrcType()
                + " moneyType=" + revenueInfo.getMoneyType() + " toYY=" + revenueInfo.getMoneyTypeToYY());

        KProgressHUDUtils.ViewWrapper hud = KProgressHUDUtils.INSTANCE.createCustomView(app)
                .setLabel("Loading").setDetail(null).setCounter("1/3");
        // Shows the label and counter text, and whether setting a null detail left its view
        // visible.
        System.out.println("progress HUD: label=" + hud.getLabel().getText() + " detail visible="
                + (hud.getDetail().getVisibility() == View.VISIBLE) + " counter=" + hud.getCounter().getText());
    }
}

/*
 * Groups string keys as nested interfaces, whose fields are implicitly public static final; Host
 * also works out a directory name once, when that interface is initialized.
 */
package com.yy.mobile.baseapi.common;

import com.unionyy.mobile.spdt.Spdt;
import com.yy.mobile.config.LogPathGetter;

public interface Constants {
    interface ForeBackGorund{
        String FORE_2_BACK = "FORE_2_BACK";
        String BACK_2_FORE = "BACK_2_FORE";
    }

    interface MainPlugin {
        String MAIN_START_LIVE_TIP = "MAIN_START_LIVE_TIP";
        String SPlASH_GOTOCHANNEL = "SPlASH_GOTOCHANNEL";
        String LIVING_TAB_FIRST_USE = "living_tab_first_use";
    }

    interface Host {
        /**
         * Looked up through Spdt.ofOrNull, so it may be null; GARVATO_DIR_NAME then falls back to
         * the literal "unionyy" instead of calling getLogPath.
         */
        LogPathGetter LOG_PATH = Spdt.ofOrNull(LogPathGetter.class);

        String GARVATO_DIR_NAME = LOG_PATH == null ? "unionyy" : LOG_PATH.getLogPath();

        String EXTRA_AD_LABEL = "EXTRA_AD_LABEL";
        String EXTRA_AD_ID = "EXTRA_AD_ID";


        String YY_LAUNCH_JUMP_CLIENT = "launch_jump_client";//从其他kknd跳转过来的标志
        String YY_PUSH_FORM_CLIENT = "imclient";

        String PREF_DEFAULT_UID = "PREF_DEFAULT_UID";

        String INPUT_HIIDO_STATISTIC_SERVER = "input_hiido_statistic_server";

        String SPLASH_FIRST_USE = "splash_first_use";
        String SPLASH_FIRST_USE_VERSION = "splash_first_use_version";
    }

}

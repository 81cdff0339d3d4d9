/*
 * Each read reopens the preferences through BasicConfig's current context, so nothing is held
 * between calls.
 */
package com.yy.mobile.util.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.config.BasicConfig;

/**
 * The app's common settings, in one SharedPreferences file of the app context.
 */
public class CommonPref {

    private static final String PREF_NAME = "CommonPref";

    private static final CommonPref INSTANCE = new CommonPref();

    public static CommonPref instance() {
        return INSTANCE;
    }

    private SharedPreferences getPreferences() {
        // The app context must already be set in BasicConfig, or this call fails on a null
        // context.
        return BasicConfig.getInstance().getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }
}

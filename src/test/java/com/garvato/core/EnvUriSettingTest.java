/*
 * Checks how EnvUriSetting.getUriSetting maps the stored setting and the debug flag, writing the
 * setting straight into the preferences file that CommonPref reads.
 */
package com.garvato.core;

import android.content.Context;

import com.yy.mobile.config.BasicConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class EnvUriSettingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        BasicConfig.getInstance().setAppContext(context);
        BasicConfig.getInstance().setDebuggable(true);
    }

    @Test
    public void debuggableBuildUsesTheStoredSetting() {
        // While the build is debuggable, a stored 2 gives Test.
        store(2);
        assertEquals(EnvUriSetting.Test, EnvUriSetting.getUriSetting());
    }

    @Test
    public void missingOrOutOfRangeOrReleaseGivesProduct() {
        // Nothing is stored yet, so this gives Product. A stored 3, out of range, also gives
        // Product, and a stored 0 gives Dev.
        assertEquals(EnvUriSetting.Product, EnvUriSetting.getUriSetting());
        store(3);
        assertEquals(EnvUriSetting.Product, EnvUriSetting.getUriSetting());
        store(0);
        assertEquals(EnvUriSetting.Dev, EnvUriSetting.getUriSetting());
        // A release build gives Product even with 0 still stored.
        BasicConfig.getInstance().setDebuggable(false);
        assertEquals(EnvUriSetting.Product, EnvUriSetting.getUriSetting());
    }

    private void store(int value) {
        // commit writes synchronously, so the next getUriSetting sees the value.
        context.getSharedPreferences("CommonPref", Context.MODE_PRIVATE).edit()
                .putInt(PrefKeys.PREF_URI_SETTING, value).commit();
    }
}

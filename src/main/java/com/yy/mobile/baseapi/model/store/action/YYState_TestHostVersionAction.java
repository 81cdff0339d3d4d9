/*
 * Immutable store action carrying a test host version string, fixed at construction; null is
 * accepted and passed through.
 */
package com.yy.mobile.baseapi.model.store.action;

import android.util.Log;

import com.yy.mobile.model.StateAction;

public class YYState_TestHostVersionAction implements StateAction {

    private static final String TAG = "YYState_TestHostVersionAction";

    private final String mTestHostVersion;

    public YYState_TestHostVersionAction(String testHostVersion) {
        mTestHostVersion = testHostVersion;
    }

    /**
     * A null value is returned as is; only the debug log marks it.
     */
    public String getTestHostVersion() {
        if (mTestHostVersion == null){
            Log.d(TAG, "getTestHostVersion will return null.");
        }
        return mTestHostVersion;
    }

    /**
     * Hardcoded qualified class name that stays correct only while the class keeps this name and
     * package.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_TestHostVersionAction";
    }
}

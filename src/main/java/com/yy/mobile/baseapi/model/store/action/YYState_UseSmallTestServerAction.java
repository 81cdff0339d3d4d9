/*
 * Immutable store action carrying one boolean for whether the small test server is used, set once
 * in the constructor.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

public class YYState_UseSmallTestServerAction implements StateAction {

    private static final String TAG = "YYState_UseSmallTestServerAction";

    private final boolean mUseSmallTestServer;

    public YYState_UseSmallTestServerAction(boolean useSmallTestServer) {
        mUseSmallTestServer = useSmallTestServer;
    }

    public boolean isUseSmallTestServer() {
        return mUseSmallTestServer;
    }

    /**
     * Returns the qualified class name as a literal; renaming or moving the class means editing
     * this string too.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_UseSmallTestServerAction";
    }
}

/*
 * Immutable store action carrying a single int start sub-type, set once by the constructor and
 * read back through its getter.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

public class YYState_StartSubTypeAction implements StateAction {

    private static final String TAG = "YYState_StartSubTypeAction";

    private final int mStartSubType;

    public YYState_StartSubTypeAction(int startSubType) {
        mStartSubType = startSubType;
    }

    public int getStartSubType() {
        return mStartSubType;
    }

    /**
     * Returns the qualified class name as a fixed literal, so it must change together with the
     * class name.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_StartSubTypeAction";
    }
}

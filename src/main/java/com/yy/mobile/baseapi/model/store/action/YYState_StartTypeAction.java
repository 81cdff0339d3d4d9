/*
 * Immutable store action carrying a single int start type, assigned once in the constructor.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

public class YYState_StartTypeAction implements StateAction {

    private static final String TAG = "YYState_StartTypeAction";

    private final int mStartType;

    public YYState_StartTypeAction(int startType) {
        mStartType = startType;
    }

    public int getStartType() {
        return mStartType;
    }

    /**
     * Fixed literal matching this class's qualified name; update it whenever the class is renamed
     * or moved.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_StartTypeAction";
    }
}

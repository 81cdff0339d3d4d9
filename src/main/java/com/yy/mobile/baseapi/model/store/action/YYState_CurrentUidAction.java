/*
 * Immutable store action carrying a single long uid, fixed when the action is constructed.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

public class YYState_CurrentUidAction implements StateAction {

    private static final String TAG = "YYState_CurrentUidAction";

    private final long mCurrentUid;

    public YYState_CurrentUidAction(long currentUid) {
        mCurrentUid = currentUid;
    }

    public long getCurrentUid() {
        return mCurrentUid;
    }

    /**
     * Literal equal to this class's qualified name; keep it in step if the class moves or is
     * renamed.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_CurrentUidAction";
    }
}

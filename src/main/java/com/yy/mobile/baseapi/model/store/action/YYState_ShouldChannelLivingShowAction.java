/*
 * Immutable store action carrying one boolean for the should-channel-living-show flag, fixed at
 * construction.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

public class YYState_ShouldChannelLivingShowAction implements StateAction {

    private static final String TAG = "YYState_ShouldChannelLivingShowAction";

    private final boolean mShouldChannelLivingShow;

    public YYState_ShouldChannelLivingShowAction(boolean shouldChannelLivingShow) {
        mShouldChannelLivingShow = shouldChannelLivingShow;
    }

    public boolean isShouldChannelLivingShow() {
        return mShouldChannelLivingShow;
    }

    /**
     * Literal copy of the class's qualified name; a rename or move requires editing this string as
     * well.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_ShouldChannelLivingShowAction";
    }
}

/*
 * Immutable store action carrying one boolean for whether the floating live window is showing, set
 * once in the constructor.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

public class YYState_FloatingLiveWindowShowingAction implements StateAction {

    private static final String TAG = "YYState_FloatingLiveWindowShowingAction";

    private final boolean mFloatingLiveWindowShowing;

    public YYState_FloatingLiveWindowShowingAction(boolean floatingLiveWindowShowing) {
        mFloatingLiveWindowShowing = floatingLiveWindowShowing;
    }

    public boolean isFloatingLiveWindowShowing() {
        return mFloatingLiveWindowShowing;
    }

    /**
     * Hardcoded qualified class name; it does not follow a rename or a package move on its own, so
     * it must be updated by hand.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_FloatingLiveWindowShowingAction";
    }
}

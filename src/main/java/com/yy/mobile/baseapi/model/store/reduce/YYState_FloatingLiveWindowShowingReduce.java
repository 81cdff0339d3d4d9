/*
 * Reducer that sets whether the floating live window is showing in YYState from a
 * YYState_FloatingLiveWindowShowingAction, returning the incoming state when the action is null or
 * the flag is already equal.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_FloatingLiveWindowShowingAction;
import com.yy.mobile.model.Reducer;

/**
 * 设置浮动小窗是否可视
 *
 */
public class YYState_FloatingLiveWindowShowingReduce implements Reducer<YYState, YYState_FloatingLiveWindowShowingAction> {

    @Override
    public Class<YYState_FloatingLiveWindowShowingAction> getActionClass() {
        return YYState_FloatingLiveWindowShowingAction.class;
    }

    @Override
    public YYState reduce(YYState_FloatingLiveWindowShowingAction action, YYState state) {
        // The class-level lock makes concurrent calls of this reducer take turns.
        synchronized (YYState_FloatingLiveWindowShowingReduce.class) {
            if (action == null) {
                return state;
            }
            // A matching flag returns the same state object instead of building a new one.
            if (state.isFloatingLiveWindowShowing() == action.isFloatingLiveWindowShowing()) {
                return state;
            }
            // The Builder is seeded with the current state and only this one flag is set before
            // build.
            YYState.Builder builder = new YYState.Builder(state);
            builder.setFloatingLiveWindowShowing(action.isFloatingLiveWindowShowing());
            return builder.build();
        }
    }

}

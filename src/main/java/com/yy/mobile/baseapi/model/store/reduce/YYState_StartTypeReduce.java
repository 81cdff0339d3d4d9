/*
 * Reducer that writes the start type from a YYState_StartTypeAction into YYState, returning the
 * incoming state for a null action or an unchanged value.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_StartTypeAction;
import com.yy.mobile.model.Reducer;

/**
 * 设置直播形式
 */
public class YYState_StartTypeReduce implements Reducer<YYState, YYState_StartTypeAction> {

    @Override
    public Class<YYState_StartTypeAction> getActionClass() {
        return YYState_StartTypeAction.class;
    }

    @Override
    public YYState reduce(YYState_StartTypeAction action, YYState state) {
        // Locking on this class makes calls of this reducer run one at a time.
        synchronized (YYState_StartTypeReduce.class) {
            if (action == null) {
                return state;
            }
            // An unchanged start type returns the existing state object without building a new
            // one.
            if (state.getStartType() == action.getStartType()) {
                return state;
            }
            YYState.Builder builder = new YYState.Builder(state);
            builder.setStartType(action.getStartType());
            return builder.build();
        }
    }

}

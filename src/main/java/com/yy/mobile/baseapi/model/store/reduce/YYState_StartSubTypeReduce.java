/*
 * Reducer that writes the start sub type from a YYState_StartSubTypeAction into YYState, returning
 * the incoming state when the action is null or the value already matches.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_StartSubTypeAction;
import com.yy.mobile.model.Reducer;

/**
 * 设置子直播类型
 *
 */
public class YYState_StartSubTypeReduce implements Reducer<YYState, YYState_StartSubTypeAction> {

    @Override
    public Class<YYState_StartSubTypeAction> getActionClass() {
        return YYState_StartSubTypeAction.class;
    }

    @Override
    public YYState reduce(YYState_StartSubTypeAction action, YYState state) {
        // Class-level lock: concurrent reduce calls of this reducer are serialized.
        synchronized (YYState_StartSubTypeReduce.class) {
            if (action == null) {
                return state;
            }
            // Same value means the same state object comes back and no Builder is created.
            if (state.getStartSubType() == action.getStartSubType()) {
                return state;
            }
            YYState.Builder builder = new YYState.Builder(state);
            builder.setStartSubType(action.getStartSubType());
            return builder.build();
        }
    }

}

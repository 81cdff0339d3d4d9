/*
 * Reducer that writes a YYState_ChannelStateAction's channel state into YYState, handing back the
 * incoming state unchanged when the action is null or holds the value already stored.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_ChannelStateAction;
import com.yy.mobile.model.Reducer;

/**
 * 设置渠道状态
 *
 */
public class YYState_ChannelStateReduce implements Reducer<YYState, YYState_ChannelStateAction> {

    @Override
    public Class<YYState_ChannelStateAction> getActionClass() {
        return YYState_ChannelStateAction.class;
    }

    @Override
    public YYState reduce(YYState_ChannelStateAction action, YYState state) {
        // Locks on this reducer's class, so its reduce calls run one at a time.
        synchronized (YYState_ChannelStateReduce.class) {
            if (action == null) {
                return state;
            }
            // An equal value returns the same state object, so no new state is built for a
            // repeated action.
            if (state.getChannelState() == action.getChannelState()) {
                return state;
            }
            YYState.Builder builder = new YYState.Builder(state);
            builder.setChannelState(action.getChannelState());
            return builder.build();
        }
    }

}

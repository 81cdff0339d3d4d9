/*
 * Reducer that sets the should-channel-living-show flag of YYState from a
 * YYState_ShouldChannelLivingShowAction, keeping the incoming state when the action is null or the
 * flag is unchanged.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_ShouldChannelLivingShowAction;
import com.yy.mobile.model.Reducer;

/**
 * 设置渠道直播页面是否可视
 *
 */
public class YYState_ShouldChannelLivingShowReduce implements Reducer<YYState, YYState_ShouldChannelLivingShowAction> {

    @Override
    public Class<YYState_ShouldChannelLivingShowAction> getActionClass() {
        return YYState_ShouldChannelLivingShowAction.class;
    }

    @Override
    public YYState reduce(YYState_ShouldChannelLivingShowAction action, YYState state) {
        // Locks on this reducer's class, so its reduce calls run one after another.
        synchronized (YYState_ShouldChannelLivingShowReduce.class) {
            if (action == null) {
                return state;
            }
            // Equal flags return the existing state; only a changed flag produces a new state from
            // the Builder.
            if (state.isShouldChannelLivingShow() == action.isShouldChannelLivingShow()) {
                return state;
            }
            YYState.Builder builder = new YYState.Builder(state);
            builder.setShouldChannelLivingShow(action.isShouldChannelLivingShow());
            return builder.build();
        }
    }

}

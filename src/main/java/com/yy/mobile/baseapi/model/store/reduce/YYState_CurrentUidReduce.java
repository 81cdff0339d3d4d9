/*
 * Reducer that copies the current uid from a YYState_CurrentUidAction into YYState, keeping the
 * incoming state object when the action is null or the uid is the same.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_CurrentUidAction;
import com.yy.mobile.model.Reducer;

/**
 * 设置当前账号
 *
 */
public class YYState_CurrentUidReduce implements Reducer<YYState, YYState_CurrentUidAction> {

    @Override
    public Class<YYState_CurrentUidAction> getActionClass() {
        return YYState_CurrentUidAction.class;
    }

    @Override
    public YYState reduce(YYState_CurrentUidAction action, YYState state) {
        // Locking on this reducer's class serializes concurrent reduce calls of this reducer.
        synchronized (YYState_CurrentUidReduce.class) {
            if (action == null) {
                return state;
            }
            // A repeated uid skips the Builder and returns the existing state.
            if (state.getCurrentUid() == action.getCurrentUid()) {
                return state;
            }
            YYState.Builder builder = new YYState.Builder(state);
            builder.setCurrentUid(action.getCurrentUid());
            return builder.build();
        }
    }

}

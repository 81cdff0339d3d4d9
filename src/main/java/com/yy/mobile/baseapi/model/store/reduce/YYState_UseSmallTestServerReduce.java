/*
 * Reducer that sets whether the small test server is used in YYState from a
 * YYState_UseSmallTestServerAction, returning the incoming state for a null action or an unchanged
 * flag.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_UseSmallTestServerAction;
import com.yy.mobile.model.Reducer;

/**
 * 设置是否使用小测试服务器
 *
 */
public class YYState_UseSmallTestServerReduce implements Reducer<YYState, YYState_UseSmallTestServerAction> {

    @Override
    public Class<YYState_UseSmallTestServerAction> getActionClass() {
        return YYState_UseSmallTestServerAction.class;
    }

    @Override
    public YYState reduce(YYState_UseSmallTestServerAction action, YYState state) {
        // Locks on this reducer's class so its reduce calls take turns.
        synchronized (YYState_UseSmallTestServerReduce.class) {
            if (action == null) {
                return state;
            }
            // A matching flag returns the same state object; only a change builds a new state.
            if (state.isUseSmallTestServer() == action.isUseSmallTestServer()) {
                return state;
            }
            YYState.Builder builder = new YYState.Builder(state);
            builder.setUseSmallTestServer(action.isUseSmallTestServer());
            return builder.build();
        }
    }

}

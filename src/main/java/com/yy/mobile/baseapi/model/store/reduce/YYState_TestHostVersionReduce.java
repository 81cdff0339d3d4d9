/*
 * Reducer that sets the test host version string in YYState from a YYState_TestHostVersionAction,
 * keeping the incoming state when the action is null or the version is the same ignoring case.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_TestHostVersionAction;
import com.yy.mobile.model.Reducer;

/**
 * 设置测试宿主版本
 *
 */
public class YYState_TestHostVersionReduce implements Reducer<YYState, YYState_TestHostVersionAction> {

    @Override
    public Class<YYState_TestHostVersionAction> getActionClass() {
        return YYState_TestHostVersionAction.class;
    }

    @Override
    public YYState reduce(YYState_TestHostVersionAction action, YYState state) {
        // Concurrent calls of this reducer are serialized on its class object.
        synchronized (YYState_TestHostVersionReduce.class) {
            if (action == null) {
                return state;
            }
            // Both null counts as unchanged; if only one side is null the code falls through and
            // builds a new state.
            if (state.getTestHostVersion() == null && action.getTestHostVersion() == null) {
                return state;
            }
            // Case is ignored: a stored "Beta" and an incoming "beta" return the existing state
            // with no rebuild.
            if (state.getTestHostVersion() != null && action.getTestHostVersion() != null && state.getTestHostVersion().equalsIgnoreCase(action.getTestHostVersion())) {
                return state;
            }
            YYState.Builder builder = new YYState.Builder(state);
            builder.setTestHostVersion(action.getTestHostVersion());
            return builder.build();
        }
    }

}

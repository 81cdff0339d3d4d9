/*
 * Holds the single global store of YYState; init builds a state with ChannelState.No_Channel and
 * registers YYState's reducers along with the caller's middleware.
 */
package com.yy.mobile.baseapi.model.store;

import com.yy.mobile.model.Middleware;
import com.yy.mobile.model.store.AbstractStore;
import com.garvato.core.channel.ChannelState;

import java.util.List;

public class YYStore extends AbstractStore<YYState> {

    /*----- 全局状态管理对象 -----*/
    public static final YYStore INSTANCE = new YYStore();

    /**
     * Private, so INSTANCE stays the only store instance.
     */
    private YYStore() {
    }

    @Override
    public void init(List<Middleware> middlewareList) {
        // 初始化时都认为不在频道内
        YYState yyState = new YYState.Builder().setChannelState(ChannelState.No_Channel).build();
        init(yyState, middlewareList, YYState.getReduceList());
    }
}

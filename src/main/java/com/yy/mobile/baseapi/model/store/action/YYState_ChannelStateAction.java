/*
 * Immutable store action carrying one ChannelState, fixed at construction; it may be null, since
 * the constructor does not check its argument.
 */
package com.yy.mobile.baseapi.model.store.action;

import android.util.Log;

import com.yy.mobile.model.StateAction;
import com.garvato.core.channel.ChannelState;

public class YYState_ChannelStateAction implements StateAction {

    private static final String TAG = "YYState_ChannelStateAction";

    private final ChannelState mChannelState;

    public YYState_ChannelStateAction(ChannelState channelState) {
        mChannelState = channelState;
    }

    /**
     * Null is returned unchanged; the debug log is the only sign of it.
     */
    public ChannelState getChannelState() {
        if (mChannelState == null){
            Log.d(TAG, "getChannelState will return null.");
        }
        return mChannelState;
    }

    /**
     * Returns this class's fully qualified name as a literal, so it must be edited by hand if the
     * class is renamed or moved.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_ChannelStateAction";
    }
}

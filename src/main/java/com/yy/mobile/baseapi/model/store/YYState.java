/*
 * Immutable snapshot of app-wide state kept by YYStore, made of eight final fields that the
 * private constructor copies from a Builder. A change means building a new instance: a Builder
 * seeded from an existing state copies every field, and a setter then overrides just the ones that
 * change. getReduceList gives the store one reducer instance for each field, each named after that
 * field. The getters for the two reference fields log a debug line when they are about to return
 * null.
 */
package com.yy.mobile.baseapi.model.store;

import android.support.annotation.NonNull;
import android.util.Log;

import com.yy.mobile.baseapi.model.store.reduce.YYState_ChannelStateReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_CurrentUidReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_FloatingLiveWindowShowingReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_ShouldChannelLivingShowReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_StartSubTypeReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_StartTypeReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_TestHostVersionReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_UseSmallTestServerReduce;
import com.yy.mobile.model.Reducer;
import com.yy.mobile.model.StateAction;
import com.yy.mobile.model.store.State;
import com.garvato.core.channel.ChannelState;

import java.util.ArrayList;
import java.util.List;

public final class YYState extends State {

    private static final String TAG = "YYState";

    private final int mStartType;

    private final long mCurrentUid;

    private final boolean mUseSmallTestServer;

    private final int mStartSubType;

    private final String mTestHostVersion;

    private final ChannelState mChannelState;

    private final boolean mFloatingLiveWindowShowing;

    private final boolean mShouldChannelLivingShow;

    /**
     * Only Builder.build calls this, so each instance holds the builder's values at build time;
     * later setter calls on that builder do not affect it.
     */
    private YYState(Builder builder) {
        super(builder);

        mStartType = builder.mStartType;
        mCurrentUid = builder.mCurrentUid;
        mUseSmallTestServer = builder.mUseSmallTestServer;
        mStartSubType = builder.mStartSubType;
        mTestHostVersion = builder.mTestHostVersion;
        mChannelState = builder.mChannelState;
        mFloatingLiveWindowShowing = builder.mFloatingLiveWindowShowing;
        mShouldChannelLivingShow = builder.mShouldChannelLivingShow;
    }

    public int getStartType() {
        return mStartType;
    }

    public long getCurrentUid() {
        return mCurrentUid;
    }

    public boolean isUseSmallTestServer() {
        return mUseSmallTestServer;
    }

    public int getStartSubType() {
        return mStartSubType;
    }

    public String getTestHostVersion() {
        // Null is possible because a fresh Builder leaves this field unset and setTestHostVersion
        // accepts null; the debug log only marks this, and callers must still handle null.
        if (mTestHostVersion == null){
            Log.d(TAG, "getTestHostVersion will return null.");
        }
        return mTestHostVersion;
    }

    public ChannelState getChannelState() {
        // YYStore.init seeds No_Channel, but a Builder not seeded from a state, or
        // setChannelState(null), leaves this null.
        if (mChannelState == null){
            Log.d(TAG, "getChannelState will return null.");
        }
        return mChannelState;
    }

    public boolean isFloatingLiveWindowShowing() {
        return mFloatingLiveWindowShowing;
    }

    public boolean isShouldChannelLivingShow() {
        return mShouldChannelLivingShow;
    }

    /**
     * Package-private, and builds a new list on every call with one reducer per state field, in
     * field declaration order; YYStore.init passes it to the store. A field added to YYState needs
     * its own reducer added here too.
     */
    static List<Reducer<YYState, ? extends StateAction>> getReduceList() {
        List<Reducer<YYState, ? extends StateAction>> reduceList = new ArrayList<>();

        reduceList.add(new YYState_StartTypeReduce());

        reduceList.add(new YYState_CurrentUidReduce());

        reduceList.add(new YYState_UseSmallTestServerReduce());

        reduceList.add(new YYState_StartSubTypeReduce());

        reduceList.add(new YYState_TestHostVersionReduce());

        reduceList.add(new YYState_ChannelStateReduce());

        reduceList.add(new YYState_FloatingLiveWindowShowingReduce());

        reduceList.add(new YYState_ShouldChannelLivingShowReduce());

        return reduceList;
    }

    /**
     * Mutable accumulator for YYState; any field never set keeps its Java default of 0, 0L, false
     * or null.
     */
    public static final class Builder extends State.Builder<YYState> {
        private int mStartType;

        private long mCurrentUid;

        private boolean mUseSmallTestServer;

        private int mStartSubType;

        private String mTestHostVersion;

        private ChannelState mChannelState;

        private boolean mFloatingLiveWindowShowing;

        private boolean mShouldChannelLivingShow;

        public Builder() {
            this(null);
        }

        /**
         * With null, the early return leaves every default, the same as the no-arg constructor;
         * otherwise each field is copied from the given state, and references such as
         * mChannelState are shared rather than cloned.
         */
        public Builder(YYState originalState) {
            if (originalState == null) {
                return;
            }

            mStartType = originalState.mStartType;
            mCurrentUid = originalState.mCurrentUid;
            mUseSmallTestServer = originalState.mUseSmallTestServer;
            mStartSubType = originalState.mStartSubType;
            mTestHostVersion = originalState.mTestHostVersion;
            mChannelState = originalState.mChannelState;
            mFloatingLiveWindowShowing = originalState.mFloatingLiveWindowShowing;
            mShouldChannelLivingShow = originalState.mShouldChannelLivingShow;

        }

        /**
         * Setters return this for chaining, e.g. new Builder(current).setCurrentUid(42L).build()
         * gives a state equal to current except that its uid is 42.
         */
        public Builder setStartType(int startType) {
            mStartType = startType;
            return this;
        }

        public Builder setCurrentUid(long currentUid) {
            mCurrentUid = currentUid;
            return this;
        }

        public Builder setUseSmallTestServer(boolean useSmallTestServer) {
            mUseSmallTestServer = useSmallTestServer;
            return this;
        }

        public Builder setStartSubType(int startSubType) {
            mStartSubType = startSubType;
            return this;
        }

        public Builder setTestHostVersion(String testHostVersion) {
            mTestHostVersion = testHostVersion;
            return this;
        }

        public Builder setChannelState(ChannelState channelState) {
            mChannelState = channelState;
            return this;
        }

        public Builder setFloatingLiveWindowShowing(boolean floatingLiveWindowShowing) {
            mFloatingLiveWindowShowing = floatingLiveWindowShowing;
            return this;
        }

        public Builder setShouldChannelLivingShow(boolean shouldChannelLivingShow) {
            mShouldChannelLivingShow = shouldChannelLivingShow;
            return this;
        }

        @NonNull
        @Override
        public YYState build() {
            return new YYState(this);
        }
    }
}

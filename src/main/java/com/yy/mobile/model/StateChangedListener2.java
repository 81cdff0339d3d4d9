/*
 * State listener that also lists the StateAction classes it is interested in.
 */
package com.yy.mobile.model;

import java.util.List;

public interface StateChangedListener2<TState> extends StateChangedListener<TState> {
    List<Class<? extends StateAction>> getInterestedActionTypes();
}

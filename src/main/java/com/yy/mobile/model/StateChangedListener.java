/*
 * Callback receiving StateChangedEventArgs for a TState; Store.subscribe accepts it.
 */
package com.yy.mobile.model;

public interface StateChangedListener<TState> {
    void onStateChanged(StateChangedEventArgs<TState> stateChangedEventArgs);
}

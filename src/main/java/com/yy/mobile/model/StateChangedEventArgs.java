package com.yy.mobile.model;

/**
 * Tells of one change: the action that made it and the state that it made.
 */
public class StateChangedEventArgs<TState> {

    /**
     * A StateChangedListener2 compares action.getClass() exactly against its interested types.
     */
    public final StateAction action;

    public final TState state;

    public StateChangedEventArgs(StateAction action, TState state) {
        this.action = action;
        this.state = state;
    }
}

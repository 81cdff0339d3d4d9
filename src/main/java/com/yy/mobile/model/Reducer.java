package com.yy.mobile.model;

import com.yy.mobile.model.store.State;

/**
 * Turns a state and an action of getActionClass() into the next state; returning the same
 * instance means nothing changed.
 */
public interface Reducer<TState extends State, TAction extends StateAction> {

    /**
     * The store keys reducers by this exact class, so a later reducer for the same class replaces
     * the earlier one.
     */
    Class<TAction> getActionClass();

    TState reduce(TAction action, TState state);
}

/*
 * Pairs a test, canHandlerAction, with process, which maps an action to an observable of actions.
 */
package com.yy.mobile.model;

import io.reactivex.Observable;

public interface Middleware {
    boolean canHandlerAction(Action action);
    Observable<? extends Action> process(Action action);
}

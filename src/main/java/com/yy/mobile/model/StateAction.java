/*
 * Marks action types a StateChangedListener2 can register interest in through
 * getInterestedActionTypes.
 */
package com.yy.mobile.model;

public interface StateAction extends Action {
}

/*
 * Marks a request action; Store.dispatch returns a Single carrying its T result.
 */
package com.yy.mobile.model;

public interface ReqAction<T> extends IAction<T> {
}

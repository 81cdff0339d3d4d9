/*
 * Empty marker interface whose type parameter carries the result type a request action yields.
 */
package com.yy.mobile.model;

public interface IAction<T> {
}

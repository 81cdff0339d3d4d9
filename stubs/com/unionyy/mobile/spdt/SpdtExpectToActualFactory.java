/*
 * Stand-in for the flavour framework Spdt, which no registry serves: makes the current flavour's
 * actual of an expected type.
 */
package com.unionyy.mobile.spdt;

public interface SpdtExpectToActualFactory<T> {
    T create();
}

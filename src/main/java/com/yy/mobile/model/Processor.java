/*
 * Computes a possibly null result for one request-action class, which getActionClass reports and
 * is annotated non-null.
 */
package com.yy.mobile.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface Processor<TAction extends ReqAction<T>, T> {

    @Nullable
    T process(TAction action);

    @NonNull
    Class<TAction> getActionClass();
}

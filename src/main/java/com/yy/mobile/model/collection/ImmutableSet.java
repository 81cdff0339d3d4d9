/*
 * Wraps a Set in an unmodifiable view that ImmutableCollection reads through getInnerCollection.
 */
package com.yy.mobile.model.collection;

import android.support.annotation.NonNull;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ImmutableSet<E> extends ImmutableCollection<E>  implements Set<E> {

    private final Set<E> mInnerSet;

    public ImmutableSet(@NonNull Set<E> innerSet) {
        this(innerSet, false);
    }

    public ImmutableSet(@NonNull Set<E> innerSet, boolean isTransient) {
        // Unless isTransient is true, the set is first copied into a new HashSet, so later changes
        // to the caller's set don't show. With isTransient the view reads the caller's set
        // directly.
        this.mInnerSet = Collections.unmodifiableSet(isTransient ? innerSet : new HashSet<>(innerSet));
    }

    @NonNull
    @Override
    protected Collection<E> getInnerCollection() {
        return mInnerSet;
    }
}

/*
 * Forwards every Collection method, reads and writes alike, to the collection that
 * getInnerCollection returns, so size, iteration and printing all come from that collection.
 * Nothing is copied or cached here, and each call fetches the inner collection afresh.
 */
package com.yy.mobile.model.collection;

import android.support.annotation.NonNull;

import java.util.Collection;
import java.util.Iterator;

/**
 * Every call goes to the inner collection, which subclasses keep unmodifiable, so writes throw
 * UnsupportedOperationException from there.
 */
public abstract class ImmutableCollection<E> implements Collection<E> {

    /**
     * Must not return null, since every method calls straight into its result.
     */
    @NonNull
    protected abstract Collection<E> getInnerCollection();

    @Override
    public int size() {
        return getInnerCollection().size();
    }

    @Override
    public boolean isEmpty() {
        return getInnerCollection().isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return getInnerCollection().contains(o);
    }

    @NonNull
    @Override
    public Iterator<E> iterator() {
        return getInnerCollection().iterator();
    }

    @NonNull
    @Override
    public Object[] toArray() {
        return getInnerCollection().toArray();
    }

    @NonNull
    @Override
    public <T> T[] toArray(@NonNull T[] a) {
        return getInnerCollection().toArray(a);
    }

    /**
     * Writes are not blocked here; they fail only because the inner collection refuses them.
     */
    @Override
    public boolean add(E e) {
        return getInnerCollection().add(e);
    }

    @Override
    public boolean remove(Object o) {
        return getInnerCollection().remove(o);
    }

    @Override
    public boolean containsAll(@NonNull Collection<?> c) {
        return getInnerCollection().containsAll(c);
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends E> c) {
        return getInnerCollection().addAll(c);
    }

    @Override
    public boolean removeAll(@NonNull Collection<?> c) {
        return getInnerCollection().removeAll(c);
    }

    @Override
    public boolean retainAll(@NonNull Collection<?> c) {
        return getInnerCollection().retainAll(c);
    }

    @Override
    public void clear() {
        getInnerCollection().clear();
    }

    @Override
    public boolean equals(Object o) {
        // The other object is compared with the inner collection, so the result follows that
        // collection's equals rules.
        return getInnerCollection().equals(o);
    }

    @Override
    public int hashCode() {
        return getInnerCollection().hashCode();
    }

    @Override
    public String toString() {
        return getInnerCollection().toString();
    }
}

package com.yy.mobile.model.collection;

import android.util.SparseArray;

/**
 * Read-only SparseArray facade that forwards reads to mInner and throws on structural changes.
 */
public final class ImmutableSparseArray<E> extends SparseArray<E> {
    private final SparseArray<E> mInner;

    public ImmutableSparseArray(SparseArray<E> inner) {
        // The superclass storage is left empty; every read goes to mInner instead.
        super(0);
        // The array is kept, not copied, so changes made to it elsewhere show through this view.
        this.mInner = inner;
    }

    @Override
    public SparseArray<E> clone() {
        // Returns a clone of the inner array, not an ImmutableSparseArray, so the result can be
        // changed.
        return mInner.clone();
    }

    @Override
    public E get(int key) {
        return mInner.get(key);
    }

    @Override
    public E get(int key, E valueIfKeyNotFound) {
        return mInner.get(key, valueIfKeyNotFound);
    }

    /**
     * @deprecated Not for {@link ImmutableSparseArray}
     */
    @Override
    @Deprecated
    public void delete(int key) {
        throw new UnsupportedOperationException();
    }

    /**
     * Alias for {@link #delete(int)}.
     *
     * @deprecated Not for {@link ImmutableSparseArray}
     */
    @Override
    @Deprecated
    public void remove(int key) {
        throw new UnsupportedOperationException();
    }

    /**
     * Removes the mapping at the specified index.
     *
     * @deprecated Not for {@link ImmutableSparseArray}
     */
    @Override
    @Deprecated
    public void removeAt(int index) {
        throw new UnsupportedOperationException();
    }

    /**
     * Remove a range of mappings as a batch.
     *
     * @param index Index to begin at
     * @param size Number of mappings to remove
     *
     * @deprecated Not for {@link ImmutableSparseArray}
     */
    @Override
    @Deprecated
    public void removeAtRange(int index, int size) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public void put(int key, E value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the number of key-value mappings that this SparseArray
     * currently stores.
     */
    @Override
    public int size() {
        return mInner.size();
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the key from the <code>index</code>th key-value mapping that this
     * SparseArray stores.
     *
     * @param index The index of element to find corresponding key of.
     * @return The key corresponding to element {@code index}.
     */
    public int keyAt(int index) {
        return mInner.keyAt(index);
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the value from the <code>index</code>th key-value mapping that this
     * SparseArray stores.
     *
     * @param index The index of element to find corresponding value of.
     * @return The value corresponding to element {@code index}.
     */
    public E valueAt(int index) {
        return mInner.valueAt(index);
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, sets a new
     * value for the <code>index</code>th key-value mapping that this
     * SparseArray stores.
     *
     * @param index The index of element to set a new value to.
     * @param value The new value to be set to element {@code index}.
     */
    @Override
    public void setValueAt(int index, E value) {
        // This forwards to mInner, so values can still be replaced in place even though keys
        // cannot be added or removed.
        mInner.setValueAt(index, value);
    }

    /**
     * Returns the index for which {@link #keyAt} would return the
     * specified key, or a negative number if the specified
     * key is not mapped.
     *
     * @param key The key to find index of.
     * @return The index corresponding to the {@code key}.
     */
    public int indexOfKey(int key) {
        return mInner.indexOfKey(key);
    }

    /**
     * Returns an index for which {@link #valueAt} would return the
     * specified value, or a negative number if no keys map to the
     * specified value.
     * Note that this is a linear search, O(n).
     *
     * @param value the value that will return index
     * @return The index corresponding to the {@code value}, or negative number if not found.
     */
    public int indexOfValue(E value) {
        return mInner.indexOfValue(value);
    }

    /**
     * Removes all key-value mappings from this SparseArray.
     *
     * @deprecated Do not call this method, because the inner array was immutable.
     */
    @Deprecated
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Puts a key/value pair into the array, optimizing for the case where
     * the key is greater than all existing keys in the array.
     *
     * @deprecated Do not call this method, because the inner array was immutable.
     */
    @Deprecated
    @Override
    public void append(int key, E value) {
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     *
     * <p>This implementation composes a string by iterating over its mappings. If
     * this map contains itself as a value, the string "(this Map)"
     * will appear in its place.
     */
    @Override
    public String toString() {
        return mInner.toString();
    }

    /**
     * Returns a clone of the inner array, giving the caller a copy it can change without touching
     * this view.
     */
    public SparseArray<E> cloneInner() {
        return mInner.clone();
    }
}

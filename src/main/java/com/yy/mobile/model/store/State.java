package com.yy.mobile.model.store;

import android.support.annotation.NonNull;

/**
 * Base of the immutable states that a store holds; each state is made by its Builder.
 */
public abstract class State {

    /**
     * Taking the builder means every state is made through a Builder; this base class keeps
     * nothing from it.
     */
    protected State(Builder<? extends State> builder) {
    }

    public abstract static class Builder<T extends State> {
        @NonNull
        public abstract T build();
    }
}

/*
 * Holds a TState and takes actions through dispatch, where request actions get back a Single with
 * their result. It publishes state changes as an Observable of StateChangedEventArgs or to
 * subscribed listeners.
 */
package com.yy.mobile.model;

import android.support.annotation.NonNull;

import com.yy.mobile.model.store.State;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public interface Store<TState extends State> {

    <TAction extends Action> void dispatch(@NotNull TAction action);
    <TAction extends ReqAction<T>, T> Single<T> dispatch(@NonNull TAction action);
    <TAction extends ReqAction<T>, T> Single<T> dispatchWithError(@NonNull TAction action);

    TState getState();

    Observable<StateChangedEventArgs<TState>> getObservable();

    /**
     * The returned Disposable is the handle for ending this listener's subscription.
     */
    Disposable subscribe(@NonNull StateChangedListener<TState> stateChangedListener);
}

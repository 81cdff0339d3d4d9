/*
 * Changes to the state are serialized: init and reduce are synchronized on the store, so each
 * reducer sees the state the previous one left, while getState reads the volatile field without a
 * lock. Actions emitted by a middleware re-enter dispatch and so pass the middleware list again.
 * Request actions never touch the state; their processor runs on the calling thread and its result
 * or failure is wrapped in a Single.
 */
package com.yy.mobile.model.store;

import android.support.annotation.NonNull;

import com.yy.mobile.model.Action;
import com.yy.mobile.model.Middleware;
import com.yy.mobile.model.Processor;
import com.yy.mobile.model.Reducer;
import com.yy.mobile.model.ReqAction;
import com.yy.mobile.model.StateAction;
import com.yy.mobile.model.StateChangedEventArgs;
import com.yy.mobile.model.StateChangedListener;
import com.yy.mobile.model.StateChangedListener2;
import com.yy.mobile.model.Store;
import com.yy.mobile.util.log.MLog;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Holds one state. A middleware that takes an action turns it into the actions that it emits;
 * other state actions go to the reducer of their class, and each new state is told to the
 * observable and the listeners. Request actions go to the registered processor of their class.
 */
public abstract class AbstractStore<TState extends State> implements Store<TState> {

    private static final String TAG = "AbstractStore";

    private volatile TState mState;

    private volatile List<Middleware> mMiddlewares = Collections.emptyList();

    /**
     * Keyed by exact action class: reduce looks up action.getClass(), so a subclass of a
     * registered action finds no reducer.
     */
    private final Map<Class<?>, Reducer<TState, ? extends StateAction>> mReducers = new ConcurrentHashMap<>();

    /**
     * Keyed the same way; registering a second processor for one action class replaces the first.
     */
    private final Map<Class<?>, Processor<?, ?>> mProcessors = new ConcurrentHashMap<>();

    /**
     * Serialized so onNext may come from any thread; a subscriber hears only changes made after it
     * subscribes.
     */
    private final Subject<StateChangedEventArgs<TState>> mSubject =
            PublishSubject.<StateChangedEventArgs<TState>>create().toSerialized();

    public abstract void init(List<Middleware> middlewareList);

    /**
     * Starts the store afresh with this state, middlewares and reducers.
     */
    protected synchronized void init(TState state, List<Middleware> middlewareList,
                                     List<Reducer<TState, ? extends StateAction>> reducerList) {
        mState = state;
        // Copied, so later edits to the caller's list don't reach the store; null means no
        // middlewares.
        mMiddlewares = middlewareList == null ? Collections.<Middleware>emptyList() : new ArrayList<>(middlewareList);
        // Cleared so reducers from an earlier init don't linger. reducerList must not be null, and
        // of two reducers for one action class the later wins.
        mReducers.clear();
        for (Reducer<TState, ? extends StateAction> reducer : reducerList) {
            mReducers.put(reducer.getActionClass(), reducer);
        }
    }

    /**
     * The app registers here the processor that answers request actions of its action class.
     */
    public void registerProcessor(@NonNull Processor<?, ?> processor) {
        mProcessors.put(processor.getActionClass(), processor);
    }

    @Override
    public <TAction extends Action> void dispatch(@NotNull TAction action) {
        // The first middleware that accepts the action takes it over. The action itself is never
        // reduced, each action the middleware emits is dispatched again from the top, and its
        // errors are only logged.
        for (Middleware middleware : mMiddlewares) {
            if (middleware.canHandlerAction(action)) {
                middleware.process(action).subscribe(this::dispatch, e -> MLog.error(TAG, e));
                return;
            }
        }
        // An action that is not a state action and that no middleware took is dropped.
        if (action instanceof StateAction) {
            reduce((StateAction) action);
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized void reduce(StateAction action) {
        Reducer<TState, StateAction> reducer = (Reducer<TState, StateAction>) mReducers.get(action.getClass());
        if (reducer == null) {
            MLog.info(TAG, "no reducer for " + action.getActionTypeName());
            return;
        }
        TState newState = reducer.reduce(action, mState);
        // Compared by identity: a reducer that returns the same instance sends no event, as when
        // the uid is set to the value it already has.
        if (newState != mState) {
            mState = newState;
            // Listeners run here, on the dispatching thread and inside this lock.
            mSubject.onNext(new StateChangedEventArgs<>(action, newState));
        }
    }

    @Override
    public <TAction extends ReqAction<T>, T> Single<T> dispatch(@NonNull TAction action) {
        try {
            // process runs now, before the Single exists. A failure such as a missing processor is
            // logged and gives a Single that neither emits nor errors.
            return Single.just(process(action));
        } catch (Throwable e) {
            MLog.error(TAG, e);
            return Single.never();
        }
    }

    @Override
    public <TAction extends ReqAction<T>, T> Single<T> dispatchWithError(@NonNull TAction action) {
        try {
            return Single.just(process(action));
        } catch (Throwable e) {
            // Unlike dispatch, this passes the failure to the subscriber as an error.
            return Single.error(e);
        }
    }

    @SuppressWarnings("unchecked")
    private <TAction extends ReqAction<T>, T> T process(TAction action) {
        Processor<TAction, T> processor = (Processor<TAction, T>) mProcessors.get(action.getClass());
        if (processor == null) {
            throw new IllegalStateException("no processor for " + action.getClass().getName());
        }
        return processor.process(action);
    }

    @Override
    public TState getState() {
        return mState;
    }

    @Override
    public Observable<StateChangedEventArgs<TState>> getObservable() {
        return mSubject.hide();
    }

    @Override
    public Disposable subscribe(@NonNull StateChangedListener<TState> stateChangedListener) {
        Observable<StateChangedEventArgs<TState>> events = mSubject;
        if (stateChangedListener instanceof StateChangedListener2) {
            StateChangedListener2<TState> listener2 = (StateChangedListener2<TState>) stateChangedListener;
            // getInterestedActionTypes is asked again for each event, and the match uses the
            // action's exact class.
            events = events.filter(args -> listener2.getInterestedActionTypes().contains(args.action.getClass()));
        }
        return events.subscribe(stateChangedListener::onStateChanged);
    }
}

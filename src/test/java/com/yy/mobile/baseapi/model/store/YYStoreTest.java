/*
 * Exercises the shared YYStore.INSTANCE: state actions and their reducers, change events for
 * listeners and the observable, a middleware, and request processors. setUp re-inits the store
 * before each test, which gives a fresh state and no middlewares. Listeners and processors from
 * earlier tests stay attached, since AbstractStore.init clears neither the processors nor the
 * subscriptions.
 */
package com.yy.mobile.baseapi.model.store;

import com.garvato.core.channel.ChannelState;
import com.yy.mobile.baseapi.model.store.action.*;
import com.yy.mobile.baseapi.model.store.reduce.YYState_CurrentUidReduce;
import com.yy.mobile.baseapi.model.store.reduce.YYState_TestHostVersionReduce;
import com.yy.mobile.model.Action;
import com.yy.mobile.model.Middleware;
import com.yy.mobile.model.Processor;
import com.yy.mobile.model.ReqAction;
import com.yy.mobile.model.StateAction;
import com.yy.mobile.model.StateChangedEventArgs;
import com.yy.mobile.model.StateChangedListener2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.TestObserver;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class YYStoreTest {

    private final YYStore store = YYStore.INSTANCE;

    @Before
    public void setUp() {
        store.init(Collections.emptyList());
    }

    @Test
    public void eachActionMakesANewStateAndIsTold() {
        List<StateChangedEventArgs<YYState>> heard = new ArrayList<>();
        Disposable listener = store.subscribe(heard::add);
        TestObserver<StateChangedEventArgs<YYState>> observer = store.getObservable().test();
        // Each action sets a different field away from its starting value, so every dispatch makes
        // a new state and one event.
        List<StateAction> actions = Arrays.asList(new YYState_StartTypeAction(1), new YYState_CurrentUidAction(42),
                new YYState_UseSmallTestServerAction(true), new YYState_StartSubTypeAction(2),
                new YYState_TestHostVersionAction("v1"), new YYState_ChannelStateAction(ChannelState.In_Channel),
                new YYState_FloatingLiveWindowShowingAction(true), new YYState_ShouldChannelLivingShowAction(true));
        for (StateAction action : actions) {
            YYState before = store.getState();
            store.dispatch(action);
            assertNotSame(before, store.getState());
            // The listener runs during dispatch, so its newest entry already carries this action.
            assertSame(action, heard.get(heard.size() - 1).action);
        }
        YYState state = store.getState();
        assertEquals(1, state.getStartType());
        assertEquals(42, state.getCurrentUid());
        assertTrue(state.isUseSmallTestServer());
        assertEquals(2, state.getStartSubType());
        assertEquals("v1", state.getTestHostVersion());
        assertEquals(ChannelState.In_Channel, state.getChannelState());
        assertTrue(state.isFloatingLiveWindowShowing());
        assertTrue(state.isShouldChannelLivingShow());
        assertEquals(8, heard.size());
        observer.assertValueCount(8);
        // The last event carries exactly the state the store now holds.
        assertSame(state, heard.get(7).state);

        // The uid is already 42, so the reducer returns the same state and no event is sent.
        store.dispatch(new YYState_CurrentUidAction(42));
        assertSame(state, store.getState());
        assertEquals(8, heard.size());

        // After dispose the listener stays at 8, while the observer gets a 9th event for uid 7.
        listener.dispose();
        store.dispatch(new YYState_CurrentUidAction(7));
        assertEquals(8, heard.size());
        observer.assertValueCount(9);
    }

    @Test
    public void reducersKeepTheStateForNullOrSameValues() {
        // These reducers are called directly, outside the store.
        YYState state = new YYState.Builder().setCurrentUid(5).setTestHostVersion("ABC").build();
        // A null action leaves the state as it is.
        assertSame(state, new YYState_CurrentUidReduce().reduce(null, state));
        assertSame(state, new YYState_CurrentUidReduce().reduce(new YYState_CurrentUidAction(5), state));

        YYState_TestHostVersionReduce reduce = new YYState_TestHostVersionReduce();
        // "abc" against the stored "ABC" counts as unchanged, so the test host version is compared
        // without regard to case.
        assertSame(state, reduce.reduce(new YYState_TestHostVersionAction("abc"), state));
        // null does clear the version, and the new state keeps uid 5.
        YYState cleared = reduce.reduce(new YYState_TestHostVersionAction(null), state);
        assertNull(cleared.getTestHostVersion());
        assertEquals(5, cleared.getCurrentUid());
        // null again on a null version is no change.
        assertSame(cleared, reduce.reduce(new YYState_TestHostVersionAction(null), cleared));
    }

    @Test
    public void middlewareTurnsAnActionIntoOthers() {
        Middleware middleware = new Middleware() {
            @Override
            public boolean canHandlerAction(Action action) {
                return action instanceof YYState_StartTypeAction;
            }

            @Override
            public Observable<? extends Action> process(Action action) {
                int type = ((YYState_StartTypeAction) action).getStartType();
                return Observable.just(new YYState_StartSubTypeAction(type * 10));
            }
        };
        // Re-initing with the middleware also resets the state.
        store.init(Collections.singletonList(middleware));
        store.dispatch(new YYState_StartTypeAction(3));
        // The middleware took the StartType action, so startType stays 0. Its emitted action gives
        // startSubType 3 * 10 = 30.
        assertEquals(0, store.getState().getStartType());
        assertEquals(30, store.getState().getStartSubType());
    }

    @Test
    public void listener2HearsOnlyItsActionTypes() {
        List<StateChangedEventArgs<YYState>> heard = new ArrayList<>();
        // Only CurrentUid actions reach this listener, and it is never disposed.
        store.subscribe(new StateChangedListener2<YYState>() {
            @Override
            public List<Class<? extends StateAction>> getInterestedActionTypes() {
                return Collections.singletonList(YYState_CurrentUidAction.class);
            }

            @Override
            public void onStateChanged(StateChangedEventArgs<YYState> args) {
                heard.add(args);
            }
        });
        store.dispatch(new YYState_StartTypeAction(9));
        store.dispatch(new YYState_CurrentUidAction(9));
        // The StartType change was filtered out, leaving one event with uid 9.
        assertEquals(1, heard.size());
        assertEquals(9, heard.get(0).state.getCurrentUid());
    }

    static class Ask implements ReqAction<String> {
    }

    /**
     * Never registered, so it exercises the no-processor path.
     */
    static class Unanswered implements ReqAction<String> {
    }

    @Test
    public void requestActionsGoToTheirProcessor() {
        store.registerProcessor(new Processor<Ask, String>() {
            @Override
            public String process(Ask action) {
                return "answer";
            }

            @Override
            public Class<Ask> getActionClass() {
                return Ask.class;
            }
        });
        // With a processor registered, both dispatch forms give its answer.
        store.dispatch(new Ask()).test().assertResult("answer");
        store.dispatchWithError(new Ask()).test().assertResult("answer");

        // Without a processor, dispatchWithError fails with IllegalStateException, while dispatch
        // logs the failure and gives a Single with no value and no error.
        store.dispatchWithError(new Unanswered()).test().assertError(IllegalStateException.class);
        store.dispatch(new Unanswered()).test().assertNoErrors().assertNoValues();
    }
}

/*
 * Holds the current LoadBalanceState in an AtomicReference and, when a Lifecycle is supplied,
 * refreshes it between ON_START and ON_STOP. On start it subscribes to the updater's state stream
 * and stores each emitted state. On stop it disposes that subscription and hands the last stored
 * state to the state keeper for saving. Readers may call getState at any time and get EMPTY_STATE
 * until a non-null state is present.
 */
package com.meldalor.sdk;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.meldalor.sdk.load_balancer.LoadBalanceLogger;
import com.meldalor.sdk.load_balancer.LoadBalanceState;
import com.meldalor.sdk.load_balancer.LoadBalanceUpdater;
import com.meldalor.sdk.load_balancer.LoadBalancerConfig;
import com.meldalor.sdk.load_balancer.gson.LoadBalanceStateKeeper;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicReference;

class LoadBalancer implements LifecycleObserver {
    private final LoadBalanceUpdater updater;
    private final LoadBalanceStateKeeper stateKeeper;
    private final LoadBalanceLogger logger;
    private final AtomicReference<LoadBalanceState> stateRef;
    private Disposable updateDisposable;

    LoadBalancer(LoadBalancerConfig config) {
        updater = config.getUpdater();
        stateKeeper = config.getStateKeeper();
        logger = config.getLogger();
        // Seeded from the config so getState has a value before the first update arrives; a null
        // initial state is covered by getState.
        stateRef = new AtomicReference<>(config.getInitialState());

        if (config.getLifecycle() != null) {
            config.getLifecycle().addObserver(this);
        }
    }

    /**
     * Never returns null; callers get EMPTY_STATE instead, on which every endpoint lookup returns
     * null.
     */
    public LoadBalanceState getState() {
        LoadBalanceState state = stateRef.get();
        return (state == null) ? LoadBalanceState.EMPTY_STATE : state;
    }

    /**
     * Without an updater the stream is just the current state, and stateRef is left unchanged.
     */
    private Flowable<LoadBalanceState> updateState() {
        if (updater == null) {
            return Flowable.just(stateRef.get());
        }

        return updater.createStateStream()
            .doAfterNext(new Consumer<LoadBalanceState>() {
                @Override
                public void accept(LoadBalanceState newState) {
                    stateRef.set(newState);
                }
            })
            .doOnError(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    logger.logException(throwable);
                }
            });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void startUpdating() {
        // Errors are logged in doOnError; the error consumer here keeps them from reaching the
        // RxJava global error handler.
        updateDisposable = updateState().subscribe(new Consumer<LoadBalanceState>() {
            @Override
            public void accept(LoadBalanceState loadBalanceState) {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
            }
        });
    }

    /**
     * Saving happens after disposal, so the saved state is the last one stored before the stream
     * was cut.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void stopUpdating() {
        if (updateDisposable != null && !updateDisposable.isDisposed()) {
            updateDisposable.dispose();
        }

        if (stateKeeper != null) {
            stateKeeper.tryToSaveState(stateRef.get());
        }
    }
}

/*
 * Holds the current LoadBalanceState and, while updating, replaces it with each snapshot from the
 * updater. The state starts from the config's initial state. startUpdating subscribes to the
 * updater stream, and stopUpdating disposes that subscription and hands the last state to the
 * state keeper if one was configured.
 */
package com.meldalor.network.load_balancer;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicReference;

public class LoadBalancer {

    private final LoadBalanceUpdater updater;
    private final ILoadBalanceStateKeeper stateKeeper;
    private final LoadBalanceLogger logger;
    private final AtomicReference<LoadBalanceState> stateRef;
    private Disposable updateDisposable;

    public LoadBalancer(ILoadBalancerConfig config) {
        this.updater = config.getUpdater();
        this.stateKeeper = config.getStateKeeper();
        this.logger = config.getLogger();
        this.stateRef = new AtomicReference<>(config.getInitialState());
    }

    /**
     * Callers never get null: before any state exists they receive EMPTY_STATE.
     */
    public LoadBalanceState getState() {
        LoadBalanceState state = stateRef.get();
        return state == null ? LoadBalanceState.EMPTY_STATE : state;
    }

    private Flowable<LoadBalanceState> updateState() {
        // Without an updater, the stream just emits the current state once, so updating leaves the
        // state unchanged.
        if (updater == null)
            return Flowable.just(stateRef.get());

        return updater.createStateStream()
                .doAfterNext(new Consumer<LoadBalanceState>() {
                    @Override
                    public void accept(LoadBalanceState loadBalanceState) {
                        stateRef.set(loadBalanceState);
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        logger.logException(throwable);
                    }
                });
    }

    public void startUpdating() {
        // Errors are logged in doOnError; the error handler here keeps an error from
        // reaching the RxJava global handler.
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
     * If this is called before startUpdating or called twice, only the dispose is skipped; the
     * state is still saved each time.
     */
    public void stopUpdating() {
        if (updateDisposable != null && !updateDisposable.isDisposed())
            updateDisposable.dispose();

        if (stateKeeper != null)
            stateKeeper.tryToSaveState(stateRef.get());
    }
}

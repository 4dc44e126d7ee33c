/*
 * Holds the current load-balancing state and drives its updates from an optional updater.
 * startUpdating subscribes to the updater's stream, and each emitted state replaces the stored
 * one. stopUpdating cancels that subscription and hands the last state to the optional state
 * keeper.
 */
package com.meldalor.loadbalancer.commons

import com.meldalor.loadbalancer.commons.config.ILoadBalancerConfig
import com.meldalor.loadbalancer.commons.data.LoadBalanceState
import com.meldalor.loadbalancer.commons.logger.LoadBalanceLogger
import com.meldalor.loadbalancer.commons.statekeeper.ILoadBalanceStateKeeper
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

class LoadBalancer(config: ILoadBalancerConfig) {
    
    private val updater: LoadBalanceUpdater? = config.updater
    private val stateKeeper: ILoadBalanceStateKeeper? = config.stateKeeper
    private var updateDisposable: Disposable? = null
    private val logger: LoadBalanceLogger = config.logger
    private val stateRef = AtomicReference<LoadBalanceState>(config.initialState)
    
    /**
     * Falls back to the empty state when the config gave no initial state and no update has
     * arrived.
     */
    fun getState(): LoadBalanceState = stateRef.get() ?: LoadBalanceState.EMPTY_STATE
    
    fun startUpdating() {
        // A second call disposes the previous subscription before replacing the stored
        // Disposable.
        updateDisposable?.run { if (!isDisposed) dispose() }
        // Both callbacks are empty; errors are logged in updateState and then end the
        // subscription.
        updateDisposable = updateState().subscribe({ }, { })
    }
    
    fun stopUpdating() {
        updateDisposable?.run { if (!isDisposed) dispose() }
        stateKeeper?.tryToSaveState(stateRef.get())
    }
    
    private fun updateState(): Flowable<LoadBalanceState> {
        val updater = this.updater
        return if (updater == null) {
            Flowable.just<LoadBalanceState>(stateRef.get())
        } else {
            updater.createStateStream()
                .doAfterNext(stateRef::set)
                .doOnError { logger.logException(it) }
        }
    }
}

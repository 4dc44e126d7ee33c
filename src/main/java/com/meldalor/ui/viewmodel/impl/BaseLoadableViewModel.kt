/*
 * Tracks paged loading state and starts each load after a delay. loadNext is ignored while the
 * loading flag is set. Otherwise it sets the flag, publishes true, runs onPreLoad and schedules
 * onStartLoad on RxTimer. Only stopLoading clears the flag, so subclasses must call it when a load
 * ends or later loadNext calls do nothing.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.viewmodel.contract.ILoadableViewModel
import com.meldalor.utils.RxTimer
import com.jakewharton.rxrelay2.BehaviorRelay

abstract class BaseLoadableViewModel(rx: RxEnvironment) : BaseViewModel(rx), ILoadableViewModel {

    protected var loading = false

    protected val isLoadingRelay = BehaviorRelay.createDefault(false)
    protected val isLastPageRelay = BehaviorRelay.createDefault(false)

    /**
     * Both relays start with false and never take null, so the !! here does not throw.
     */
    override val isLoading: Boolean get() = isLoadingRelay.value!!
    override val isLastPage: Boolean get() = isLastPageRelay.value!!

    final override fun loadNext() {
        super.loadNext()
        if (loading.not()) {
            startLoading()
            onPreLoad()
            // onStartLoad runs after loadDelay, 800 ms by default, so the loading state is shown
            // before the actual load begins.
            // For load delay
                    RxTimer(loadDelay, loadDelay).runAsync(
                    { onStartLoad() }
            )
        }
    }

    override val onPreLoad: () -> Unit = {}

    override val onStartLoad: () -> Unit = {}

    override val loadDelay: Long
        get() = 800L

    protected fun startLoading() {
        loading = true
        acceptLoadingState()
    }

    protected fun stopLoading() {
        loading = false
        acceptLoadingState()
    }

    private fun acceptLoadingState() {
        isLoadingRelay.accept(loading)
    }
}

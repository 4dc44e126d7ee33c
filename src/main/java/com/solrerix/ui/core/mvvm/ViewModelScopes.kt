package com.solrerix.ui.core.mvvm

import com.solrerix.core.common.dispatchers.IDispatchersProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Each scope has its own SupervisorJob, so a failing child does not cancel its siblings.
 * Cancelling one scope leaves the other two running, and all three use the computation dispatcher.
 */
class ViewModelScopes(val dispatchersProvider: IDispatchersProvider) {
    // Scope to cancel coroutines that should not be running when ViewModel cleared.
    val onClearedScope = CoroutineScope(dispatchersProvider.computation + SupervisorJob())

    // Scope to cancel coroutines that should not be running when view is not visible.
    val onStopScope = CoroutineScope(dispatchersProvider.computation + SupervisorJob())

    // Scope to cancel coroutines that should not be running when view hierarchy destroyed.
    val onDestroyViewScope = CoroutineScope(dispatchersProvider.computation + SupervisorJob())
}

package com.solrerix.betsoperationswithdrawal.impl.ui.utils

import androidx.lifecycle.MutableLiveData
import com.solrerix.betsoperationswithdrawal.api.ui.utils.IManualPagingUpdater
import javax.inject.Inject

class ManualPagingUpdater @Inject constructor() : IManualPagingUpdater {

    /**
     * Paging starts enabled until someone calls setManualPagingEnabled(false).
     */
    private val isPagingEnabled = MutableLiveData(true)

    @Volatile
    private var lastRequestedPagingEnabled = true

    /**
     * Returns the mutable type, narrowing the interface's LiveData, so implementation callers can
     * write to it directly.
     */
    override fun isPagingEnabled(): MutableLiveData<Boolean> = isPagingEnabled

    override fun setManualPagingEnabled(isEnabled: Boolean) {
        // Compares against the current value and the last requested value, so two quick calls with
        // the same new value can both post.
        if (isPagingEnabled().value != isEnabled || lastRequestedPagingEnabled != isEnabled) {
            lastRequestedPagingEnabled = isEnabled
            // postValue delivers on the main thread later, so this is callable from any thread but
            // observers see the change asynchronously.
            isPagingEnabled().postValue(isEnabled)
        }
    }
}

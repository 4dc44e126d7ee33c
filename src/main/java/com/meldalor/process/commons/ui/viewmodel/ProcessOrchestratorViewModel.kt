/*
 * Base orchestrator view model that ties the process handle to the view model lifecycle, starting
 * handling in onStart and stopping it in onStop, and holds the blocking-progress flag, which
 * starts as false.
 */
package com.meldalor.process.commons.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.process.commons.domain.handle.IProcessHandle

abstract class ProcessOrchestratorViewModel<VS>(
    scopeProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    private val processHandle: IProcessHandle
) : BaseViewModel(scopeProvider, schedulerProvider), IProcessOrchestratorViewModel<VS>{

    override val isShowingBlockingProgressDialog: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun onStart() {
        processHandle.startHandling()
    }

    override fun onStop() {
        super.onStop()
        processHandle.stopHandling()
    }

    override fun setBlockingProgress(show: Boolean) {
        // postValue lets callers on any thread toggle the dialog; observers receive the new value
        // later on the main thread.
        isShowingBlockingProgressDialog.postValue(show)
    }
}

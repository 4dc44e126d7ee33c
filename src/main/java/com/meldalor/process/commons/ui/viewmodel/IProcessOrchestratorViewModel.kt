/*
 * Contract for a view model that starts or continues a process and exposes a VS view state and a
 * blocking-progress flag.
 */
package com.meldalor.process.commons.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.commons.ui.view.viewmodel.IViewModel

interface IProcessOrchestratorViewModel<VS> : IViewModel {
    val viewState: LiveData<VS>

    val isShowingBlockingProgressDialog: LiveData<Boolean>

    fun startNewProcess()
    fun continueProcess()
    fun setBlockingProgress(show: Boolean)
}

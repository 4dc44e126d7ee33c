/*
 * Contract for a view model that publishes its view state and a blocking-progress flag as LiveData
 * and offers start-new and continue actions.
 */
package com.meldalor.process.core.ui.viewmodel.orchestrator

import androidx.lifecycle.LiveData
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IProcessOrchestratorViewModel<VS> : IViewModel {
    val viewState: LiveData<VS>

    val isShowingBlockingProgressDialog: LiveData<Boolean>

    fun startNewProcess()

    fun continueProcess()
}

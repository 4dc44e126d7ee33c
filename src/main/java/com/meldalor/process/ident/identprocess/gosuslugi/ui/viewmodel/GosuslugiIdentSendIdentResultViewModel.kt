/*
 * View model for the send-ident-result screen. It copies the ident URL from incoming states into
 * identUrl and forwards the user's cancel request to the orchestrator.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator.IGosuslugiIdentOrchestratorViewModel

class GosuslugiIdentSendIdentResultViewModel(
    rx: RxEnvironment,
    orchestrator: IGosuslugiIdentOrchestratorViewModel
) : BaseGosuslugiIdentViewModel<GosuslugiIdentViewState.SendIdentResultViewState>(
    rx,
    orchestrator
), IGosuslugiIdentSendIdentResultViewModel {

    override val viewStateTag = "sendIdentResult"
    override val identUrl = MutableLiveData<String>()

    override fun updateState(state: GosuslugiIdentViewState.SendIdentResultViewState) {
        // Null URLs are skipped, and a URL equal to the current one is not set again, so observers
        // see each new URL once: two states with the same URL cause one update.
        if (state.identUrl != null && state.identUrl != identUrl.value) {
            identUrl.value = state.identUrl
        }
    }

    override fun cancelProcess() {
        orchestrator.cancelProcess()
    }
}

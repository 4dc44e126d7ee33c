/*
 * Contract for the view model that drives passport data completion. It is itself the handle's
 * FlowCallback, and it exposes the view state inherited from IIdentOrchestratorViewModel.
 * Cancellation, rejection, terminal errors and non-terminal errors each get their own LiveData
 * stream, so the UI observes each kind of outcome apart from the screen state.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.orchestrator

import androidx.lifecycle.LiveData

import com.meldalor.process.ident.identprocess.common.ui.viewmodel.orchestrator.IIdentOrchestratorViewModel
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionCancellation
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionProcessError
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionProcessRejection
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionViewState
import com.meldalor.tsupis.PassportDataCompletionHandle
import com.meldalor.tsupis.verification.model.passportdatacompletion.SendPassportData

/**
 * Интерфейс оркестратора процесса дозаполнения паспортных данных.
 */
interface IPassportDataCompletionOrchestratorViewModel :
    IIdentOrchestratorViewModel<PassportDataCompletionViewState>,
    PassportDataCompletionHandle.FlowCallback {

    val processCancellation: LiveData<PassportDataCompletionCancellation>

    val processRejection: LiveData<PassportDataCompletionProcessRejection>

    /**
     * Kept separate from processNonTerminalError even though both carry the same
     * PassportDataCompletionProcessError type.
     */
    val processTerminalError: LiveData<PassportDataCompletionProcessError>

    val processNonTerminalError: LiveData<PassportDataCompletionProcessError>

    fun createProcess()

    fun cancelProcess()

    /**
     * Takes the SendPassportData value that answers the handle's pending sendPassportData request.
     */
    fun acceptSendPassportData(sendPassport: SendPassportData)
}

/*
 * Declares the card ident orchestrator view model as both the orchestrator over CardIdentViewState
 * and the handle's FlowCallback, so one object receives handle events and drives the screens. Four
 * LiveData expose cancellation, rejection and two error outputs whose types match what the four Rx
 * mappers produce; three accept methods take the data for the create-process, SMS-code and
 * passport steps, plus cancelProcess.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator

import androidx.lifecycle.LiveData
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentCancellation
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentProcessError
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentProcessRejection
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentViewState
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.orchestrator.IIdentOrchestratorViewModel
import com.meldalor.tsupis.CardVerificationHandle
import com.meldalor.tsupis.registration.model.reg_super.SendSmsCode
import com.meldalor.tsupis.verification.model.card_verification.CreateProcess
import com.meldalor.tsupis.verification.model.card_verification.SendPassport

interface ICardIdentOrchestratorViewModel
    : IIdentOrchestratorViewModel<CardIdentViewState>,
        CardVerificationHandle.FlowCallback {

    val processCancellation: LiveData<CardIdentCancellation>
    val processRejection: LiveData<CardIdentProcessRejection>
    // Non-terminal and terminal errors share CardIdentProcessError, so only the LiveData that
    // emits them tells them apart.
    val processNonTerminalError: LiveData<CardIdentProcessError>
    val processTerminalError: LiveData<CardIdentProcessError>

    fun acceptCreateProcess(data: CreateProcess)
    fun acceptSmsCode(data: SendSmsCode)
    fun acceptSendPassport(data: SendPassport)

    fun cancelProcess()
}

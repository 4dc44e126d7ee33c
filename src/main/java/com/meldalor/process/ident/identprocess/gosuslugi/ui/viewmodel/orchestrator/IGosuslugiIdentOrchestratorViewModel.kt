/*
 * Declares what a view model for the Gosuslugi identification flow exposes: screens push passport
 * data, SMS codes and cancel requests in, and outcomes come back as LiveData streams.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator

import androidx.lifecycle.LiveData

import com.meldalor.process.ident.identprocess.common.ui.viewmodel.orchestrator.IIdentOrchestratorViewModel
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentCancellation
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentProcessError
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentProcessRejection
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState
import com.meldalor.tsupis.GosuslugiVerificationHandle
import com.meldalor.tsupis.verification.model.gosuslugi.SendPassportData
import com.meldalor.tsupis.verification.model.gosuslugi.SendSmsCode

/**
 * Because it also implements GosuslugiVerificationHandle.FlowCallback, an instance can be given
 * directly to a verification handle as its callback target.
 */
interface IGosuslugiIdentOrchestratorViewModel : IIdentOrchestratorViewModel<GosuslugiIdentViewState>,
    GosuslugiVerificationHandle.FlowCallback {

    /**
     * Four separate LiveData streams carry terminal errors, non-terminal errors, rejections and
     * cancellations, so each can be observed on its own.
     */
    val processTerminalError: LiveData<GosuslugiIdentProcessError>
    val processNonTerminalError: LiveData<GosuslugiIdentProcessError>
    val processRejection: LiveData<GosuslugiIdentProcessRejection>
    val processCancellation: LiveData<GosuslugiIdentCancellation>

    fun createProcess()
    fun acceptSendPassportData(sendPassportData: SendPassportData)
    fun acceptSmsCode(sendSmsCode: SendSmsCode)
    fun cancelProcess()
}

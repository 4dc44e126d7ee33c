/*
 * Holds each step of the identification screen as one sealed hierarchy, so a `when` over it can be
 * exhaustive. The data states carry the StateCallback the UI answers to continue that step, plus
 * the canceller and any Error the handle passed. The object states carry no data.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.data

import com.meldalor.sdk.registration.AbstractProcessState.Error
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.GosuslugiVerificationHandle.ICanceller
import com.meldalor.tsupis.GosuslugiVerificationHandle.ProcessState
import com.meldalor.tsupis.verification.model.gosuslugi.CreateProcess
import com.meldalor.tsupis.verification.model.gosuslugi.SendIdentResult
import com.meldalor.tsupis.verification.model.gosuslugi.SendPassportData
import com.meldalor.tsupis.verification.model.gosuslugi.SendSmsCode

/**
 * GosuslugiIdentFlowCallback creates each value, and the handle's callbacks decide which step is
 * current.
 */
internal sealed class GosuslugiIdentScreenState {

    /**
     * Default value of the screen relay, so a screen state exists before any handle callback
     * arrives.
     */
    object Init : GosuslugiIdentScreenState()

    class CreateProcessState(
        val callback: StateCallback<CreateProcess>
    ) : GosuslugiIdentScreenState()

    /**
     * Constructor order differs from sendSmsCode: phoneNumber and codeLength come before canceller
     * and error here. Unlike the later steps, it keeps no ProcessState.
     */
    class SendSmsCodeState(
        val callback: StateCallback<SendSmsCode>,
        val phoneNumber: String?,
        val codeLength: Int?,
        val canceller: ICanceller,
        val error: Error?
    ) : GosuslugiIdentScreenState()

    /**
     * Keeps the ProcessState of the call together with the nullable identUrl and phoneNumber
     * exactly as the handle supplied them.
     */
    class SendIdentResultState(
        val processState: ProcessState,
        val stateCallback: StateCallback<SendIdentResult>,
        val canceller: ICanceller,
        val error: Error?,
        val identUrl: String?,
        val phoneNumber: String?
    ) : GosuslugiIdentScreenState()

    class SendPassportDataState(
        val processState: ProcessState,
        val callback: StateCallback<SendPassportData>,
        val canceller: ICanceller,
        val error: Error?,
        val firstName: String?,
        val lastName: String?,
        val middleName: String?,
        val birthdayMillis: Long?,
        val passportNum: String?
    ) : GosuslugiIdentScreenState()

    /**
     * Set by onPendingIdent, which does not keep the canceller it receives.
     */
    object PendingIdentState : GosuslugiIdentScreenState()

    object ProcessingState : GosuslugiIdentScreenState()

    object Completed : GosuslugiIdentScreenState()

}

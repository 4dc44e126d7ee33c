/*
 * Models each step of the verification screen as a sealed hierarchy, so a when over it can cover
 * every case. The steps that need input carry a StateCallback typed to the payload they accept
 * (CreateProcess, SendSmsCode or SendPassport), so a reply goes through the callback held in that
 * state. The SMS and passport states also carry a canceller and a nullable error. Init,
 * ProcessingState and Completed are objects with no data.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.data

import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.QiwiVerificationHandle
import com.meldalor.tsupis.registration.model.reg_super.SendSmsCode
import com.meldalor.tsupis.verification.model.verification_qiwi.CreateProcess
import com.meldalor.tsupis.verification.model.verification_qiwi.SendPassport

/** SUPIS-based qiwi verification screen states: Init, CreateProcessState,
 * SendSmsCodeState, SendPassportState, ProcessingState, Completed **/
internal sealed class QiwiIdentScreenState
{
    /**
     * Initial state
     */
    object Init: QiwiIdentScreenState()

    /**
     * Creating verification process
     */
    class CreateProcessState(val callback: StateCallback<CreateProcess>): QiwiIdentScreenState()

    /**
     * Waiting for user input for sms code
     **/
    class SendSmsCodeState(
            val callback: StateCallback<SendSmsCode>,
            val phoneNumber: String?,
            val codeLength: Int?,
            val canceller: QiwiVerificationHandle.ICanceller,
            val error: AbstractProcessState.Error?): QiwiIdentScreenState()

    // Accepts a SendPassport through its callback; like SendSmsCodeState it holds a canceller and
    // a nullable error, plus a verificationLevel that may be null.
    class SendPassportState(
            val callback: StateCallback<SendPassport>,
            val verificationLevel: String?,
            val canceller: QiwiVerificationHandle.ICanceller,
            val error: AbstractProcessState.Error?): QiwiIdentScreenState()

    /**
     * Verification process is processing
     **/
    object ProcessingState: QiwiIdentScreenState()

    /**
     * Successful verification.
     */
    object Completed: QiwiIdentScreenState()
}

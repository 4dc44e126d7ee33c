package com.meldalor.process.ident.identprocess.simple.ui.viewmodel.data

import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.SimpleVerificationHandle
import com.meldalor.tsupis.verification.model.simple.ConfirmInn
import com.meldalor.tsupis.verification.model.simple.CreateProcess
import com.meldalor.tsupis.verification.model.simple.SendInn
import com.meldalor.tsupis.verification.model.simple.SendSmsCode

/**
 *  Represents the UI state of the simple ident process screen.
 */
internal sealed class SimpleIdentScreenState {

    /**
     *  Represents a state when process flow is created.
     */
    object Init : SimpleIdentScreenState() {
    }

    /**
     *  Represents a state when process has been created.
     *  @property callback a provided [StateCallback].
     */
    class CreateProcessState(val callback: StateCallback<CreateProcess>) :
        SimpleIdentScreenState() {
    }

    /**
     *  Represents a state when a verification code has to be sent.
     *  @property callback a provided [StateCallback].
     *  @property phoneNumber a phone number.
     *  @property codeLength a length of an SMS code.
     *  @property canceller a [SimpleVerificationHandle.ICanceller] instance.
     *  @property error a possible [AbstractProcessState.Error] instance.
     */
    class SendSmsCodeState(
        val callback: StateCallback<SendSmsCode>,
        val phoneNumber: String?,
        val codeLength: Int?,
        val canceller: SimpleVerificationHandle.ICanceller,
        val error: AbstractProcessState.Error?
    ) : SimpleIdentScreenState() {
    }

    /**
     *  Represents a state when an individual taxpayer number has to be sent.
     *  @property callback a provided [StateCallback].
     *  @property canceller a [SimpleVerificationHandle.ICanceller] instance.
     *  @property error a possible [AbstractProcessState.Error] instance.
     */
    class SendInnState(
        val callback: StateCallback<SendInn>,
        val canceller: SimpleVerificationHandle.ICanceller,
        val error: AbstractProcessState.Error?
    ) : SimpleIdentScreenState() {
    }

    /**
     *  Represents a state when an individual taxpayer number has been sent.
     *  @property callback a provided [StateCallback].
     *  @property inn a possible INN.
     *  @property canceller a [SimpleVerificationHandle.ICanceller] instance.
     *  @property error a possible [AbstractProcessState.Error] instance.
     */
    class ConfirmInnState(
        val callback: StateCallback<ConfirmInn>,
        val inn: String?,
        val canceller: SimpleVerificationHandle.ICanceller,
        val error: AbstractProcessState.Error?
    ) : SimpleIdentScreenState() {
    }

    /**
     *  Represents a state when verification process will be completed soon.
     */
    object PendingIdentState : SimpleIdentScreenState() {
    }

    /**
     *  Represents a state when verification process is in progress.
     */
    object ProcessingState : SimpleIdentScreenState() {
    }

    /**
     *  Represents a state when verification process has been completed.
     */
    object Completed : SimpleIdentScreenState() {
    }
}

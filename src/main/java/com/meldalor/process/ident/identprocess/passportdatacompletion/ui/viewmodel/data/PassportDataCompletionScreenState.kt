/*
 * Defines the screens the passport data completion flow can show.
 * PassportDataCompletionFlowCallback keeps one of these as its current screen, starting from Init.
 * SendPassportDataState carries the callback and canceller that the screen uses to answer the
 * handle.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.data

import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.PassportDataCompletionHandle
import com.meldalor.tsupis.verification.model.passportdatacompletion.CreateProcess
import com.meldalor.tsupis.verification.model.passportdatacompletion.SendPassportData

/**
 * Состояние для переключения экрана в пределах процесса дозаполнения паспортных данных.
 */
sealed class PassportDataCompletionScreenState {

    /**
     * Initial value of the flow callback's screen relay, so its state getter always has a value to
     * return.
     */
    object Init : PassportDataCompletionScreenState()

    class CreateProcessState(
        val callback: StateCallback<CreateProcess>
    ) : PassportDataCompletionScreenState()

    /**
     * passportNum is null when the handle sent a blank number; for example, "  " arrives here as
     * null.
     */
    class SendPassportDataState(
        val callback: StateCallback<SendPassportData>,
        val canceller: PassportDataCompletionHandle.ICanceller,
        val error: AbstractProcessState.Error?,
        val passportNum: String?
    ) : PassportDataCompletionScreenState()

    /**
     * Состояние промежуточного экрана.
     */
    object ProcessingState : PassportDataCompletionScreenState()

    /**
     * Set by onComplete after the process state has been passed on for verification tracking.
     */
    object Completed : PassportDataCompletionScreenState()
}

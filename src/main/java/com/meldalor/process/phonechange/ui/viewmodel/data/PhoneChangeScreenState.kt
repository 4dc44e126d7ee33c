/*
 * Sealed states for the screens of the phone change flow, from a data-less start through process
 * creation and SMS code entry to a data-less end. States that wait for input hold a StateCallback
 * typed to the SDK model that step answers. The two SMS code variants share code length, resend
 * interval, canceller and an optional error through their parent. They differ only in whether the
 * callback answers SendSmsCode or SendCpsSmsCode.
 */
package com.meldalor.process.phonechange.ui.viewmodel.data

import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.TsupisPhoneNumberChangeHandle
import com.meldalor.tsupis.registration.model.phone_number_change.CreateProcess
import com.meldalor.tsupis.registration.model.phone_number_change.SendCpsSmsCode
import com.meldalor.tsupis.registration.model.phone_number_change.SendSmsCode

sealed class PhoneChangeScreenState {

    object Init : PhoneChangeScreenState()

    class CreateProcessState(
        val callback: StateCallback<CreateProcess>
    ) : PhoneChangeScreenState()

    /**
     * Code length and resend interval may be null, and error stays null when the step reports
     * none.
     */
    sealed class SendSmsCodeState(
        val codeLength: Int?,
        val resendCodeIntervalSeconds: Int?,
        val canceller: TsupisPhoneNumberChangeHandle.ICanceller,
        val error: AbstractProcessState.Error?
    ) : PhoneChangeScreenState() {

        /**
         * Subclasses take the canceller before the code length and pass the values on in the
         * parent's order.
         */
        class Default(
            val callback: StateCallback<SendSmsCode>,
            canceller: TsupisPhoneNumberChangeHandle.ICanceller,
            codeLength: Int?,
            resendCodeIntervalSeconds: Int?,
            error: AbstractProcessState.Error?
        ) : SendSmsCodeState(codeLength, resendCodeIntervalSeconds, canceller, error)

        class Cps(
            val callback: StateCallback<SendCpsSmsCode>,
            canceller: TsupisPhoneNumberChangeHandle.ICanceller,
            codeLength: Int?,
            resendCodeIntervalSeconds: Int?,
            error: AbstractProcessState.Error?
        ) : SendSmsCodeState(codeLength, resendCodeIntervalSeconds, canceller, error)
    }

    object Completed : PhoneChangeScreenState()
}

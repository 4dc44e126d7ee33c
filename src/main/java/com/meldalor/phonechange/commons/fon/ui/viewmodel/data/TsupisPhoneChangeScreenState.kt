/*
 * Screen-level states of the phone change process as seen by the view model: initial,
 * create-process, two SMS-code variants and completed. Each step that takes input holds a
 * StateCallback typed to that step's domain data: CreateProcess, SendSmsCode or SendCpsSmsCode.
 */
package com.meldalor.phonechange.commons.fon.ui.viewmodel.data

import com.meldalor.phonechange.commons.fon.domain.data.CreateProcess
import com.meldalor.phonechange.commons.fon.domain.data.SendCpsSmsCode
import com.meldalor.phonechange.commons.fon.domain.data.SendSmsCode
import com.meldalor.process.commons.domain.AbstractProcessState
import com.meldalor.process.commons.domain.handle.StateCallback

sealed class TsupisPhoneChangeScreenState {

    object Init : TsupisPhoneChangeScreenState()

    class CreateProcessState(
            val callback: StateCallback<CreateProcess>
    ) : TsupisPhoneChangeScreenState()

    /**
     * PhoneChangeProcessError.fromState reads a non-null error here from either subclass. A null
     * error produces no UI error.
     */
    sealed class SendSmsCodeState(
            val codeLength: Int?,
            val resendCodeIntervalSeconds: Int?,
            val error: AbstractProcessState.Error?
    ) : TsupisPhoneChangeScreenState() {

        class Default(
                val callback: StateCallback<SendSmsCode>,
                codeLength: Int?,
                resendCodeIntervalSeconds: Int?,
                error: AbstractProcessState.Error?
        ) : SendSmsCodeState(codeLength, resendCodeIntervalSeconds, error)

        class Cps(
                val callback: StateCallback<SendCpsSmsCode>,
                codeLength: Int?,
                resendCodeIntervalSeconds: Int?,
                error: AbstractProcessState.Error?
        ) : SendSmsCodeState(codeLength, resendCodeIntervalSeconds, error)
    }

    object Completed : TsupisPhoneChangeScreenState()
}

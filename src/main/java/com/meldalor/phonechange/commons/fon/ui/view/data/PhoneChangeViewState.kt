/*
 * Serializable view states for the phone change flow. Each state passes a fixed tag from the
 * companion constants to the base constructor. The SMS-code step has two subclasses, Default and
 * Cps, which share the number, code length and resend interval and differ only in their tag. Those
 * three fields are nullable, so any reader must handle a missing value.
 */
package com.meldalor.phonechange.commons.fon.ui.view.data

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.phonechange.api.ui.data.PhoneFlowType
import java.io.Serializable

sealed class PhoneChangeViewState(val tag: String) : Serializable {

    class InitViewState : PhoneChangeViewState(TAG_INIT)

    class CreateProcessViewState(
            val type: PhoneFlowType,
            val currentPhoneNumber: String?,
            val isPhoneNumberConfirmed: Boolean
    ) : PhoneChangeViewState(TAG_CREATE_PROCESS)

    sealed class SendSmsCodeViewState(
            tag: String,
            val number: String?,
            val codeLength: Int?,
            val resendCodeIntervalSeconds: Int?
    ) : PhoneChangeViewState(tag) {

        class Default(
                number: String?,
                codeLength: Int?,
                resendCodeIntervalSeconds: Int?
        ) : SendSmsCodeViewState(TAG_SEND_SMS_CODE, number, codeLength, resendCodeIntervalSeconds)

        class Cps(
                number: String?,
                codeLength: Int?,
                resendCodeIntervalSeconds: Int?
        ) : SendSmsCodeViewState(TAG_SEND_CPS_SMS_CODE, number, codeLength, resendCodeIntervalSeconds)
    }

    class CompletedState(val message: IStringVO) : PhoneChangeViewState(TAG_COMPLETED)

    /**
     * Every concrete state uses exactly one of these tags, and no two states share a tag, so the
     * tag alone identifies the case.
     */
    companion object {
        const val TAG_INIT = "init"
        const val TAG_CREATE_PROCESS = "createProcess"
        const val TAG_SEND_SMS_CODE = "sendSmsCode"
        const val TAG_SEND_CPS_SMS_CODE = "sendCpsSmsCode"
        const val TAG_COMPLETED = "completed"
    }
}

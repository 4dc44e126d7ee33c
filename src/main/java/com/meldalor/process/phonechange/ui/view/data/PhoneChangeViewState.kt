/*
 * Defines the view states of the phone change flow. Each state passes a fixed string tag to the
 * base class, and SendSmsCodeViewState splits into Default and Cps, which differ only in their
 * tag. The base class is Serializable, so every state's fields must be serializable too for
 * serialization to work.
 */
package com.meldalor.process.phonechange.ui.view.data

import com.meldalor.core.vo.StringVO
import com.meldalor.tsupis.TsupisPhoneNumberChangeHandle
import java.io.Serializable

/**
 * The tag tells the states apart by string, and each kind uses its own constant.
 */
sealed class PhoneChangeViewState(val tag: String) : Serializable {

    class InitViewState : PhoneChangeViewState(TAG_INIT)

    class CreateProcessViewState(
        val currentPhoneNumber: String?,
        val isPhoneNumberConfirmed: Boolean
    ) : PhoneChangeViewState(TAG_CREATE_PROCESS)

    /**
     * Because the constructor is private, only the nested Default and Cps classes can extend this
     * class, and each fixes its own tag.
     */
    abstract class SendSmsCodeViewState private constructor(
        tag: String,
        val number: String?,
        val codeLength: Int?,
        val resendCodeIntervalSeconds: Int?,
        val canceller: TsupisPhoneNumberChangeHandle.ICanceller
    ) : PhoneChangeViewState(tag) {

        class Default(
            number: String?,
            codeLength: Int?,
            resendCodeIntervalSeconds: Int?,
            canceller: TsupisPhoneNumberChangeHandle.ICanceller
        ) : SendSmsCodeViewState(
            tag = TAG_SEND_SMS_CODE,
            number = number,
            codeLength = codeLength,
            resendCodeIntervalSeconds = resendCodeIntervalSeconds,
            canceller = canceller
        )

        /**
         * Cps has the same fields as Default; only the tag, TAG_SEND_CPS_SMS_CODE, differs.
         */
        class Cps(
            number: String?,
            codeLength: Int?,
            resendCodeIntervalSeconds: Int?,
            canceller: TsupisPhoneNumberChangeHandle.ICanceller
        ) : SendSmsCodeViewState(
            tag = TAG_SEND_CPS_SMS_CODE,
            number = number,
            codeLength = codeLength,
            resendCodeIntervalSeconds = resendCodeIntervalSeconds,
            canceller = canceller
        )
    }

    class CompletedState(val message: StringVO) : PhoneChangeViewState(TAG_COMPLETED)

    /**
     * All five tag values are different, so a tag matches exactly one state kind.
     */
    companion object {
        const val TAG_INIT = "init"
        const val TAG_CREATE_PROCESS = "createProcess"
        const val TAG_SEND_SMS_CODE = "sendSmsCode"
        const val TAG_SEND_CPS_SMS_CODE = "sendCpsSmsCode"
        const val TAG_COMPLETED = "completed"
    }
}

/*
 * Defines the serializable states of the email flow as a sealed hierarchy, where each subclass
 * passes a fixed tag constant from the companion. Each state carries what its page needs: the flow
 * type and current email to create the process, the code callback, error and limits to send a
 * code, and a message on completion.
 */
package com.meldalor.email.impl.fon.ui.data

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.email.impl.fon.domain.data.SendCode
import com.meldalor.process.commons.domain.AbstractProcessState
import com.meldalor.process.commons.domain.handle.StateCallback
import java.io.Serializable

sealed class EmailViewState(val tag: String) : Serializable {

    companion object {
        const val TAG_INIT = "init"
        const val TAG_CREATE_PROCESS = "createProcess"
        const val TAG_SEND_CODE = "sendCode"
        const val TAG_COMPLETED = "completed"
    }

    class InitViewState : EmailViewState(TAG_INIT)

    class CreateProcessViewState(
        val type: EmailFlowType,
        val currentEmail: String?
    ) : EmailViewState(TAG_CREATE_PROCESS)

    class SendCodeViewState(
        val type: EmailFlowType,
        val email: String,
        val callback: StateCallback<SendCode>,
        val error: AbstractProcessState.Error?,
        val codeLength: Int?,
        val sendCodeRemainingAttempts: Int?,
        val resendCodeIntervalSeconds: Int?
    ) : EmailViewState(TAG_SEND_CODE)

    class CompletedState(val message: IStringVO) : EmailViewState(TAG_COMPLETED)
}

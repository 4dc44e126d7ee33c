/*
 * The screens the email flow moves through, from Init to Completed. CreateProcessState and
 * SendCodeState carry the callback used to answer the flow.
 */
package com.meldalor.email.impl.fon.ui.viewmodel.data

import com.meldalor.email.impl.fon.domain.data.CreateProcess
import com.meldalor.email.impl.fon.domain.data.SendCode
import com.meldalor.process.commons.domain.AbstractProcessState
import com.meldalor.process.commons.domain.handle.StateCallback

sealed class EmailScreenState {
    object Init : EmailScreenState()
    class CreateProcessState(val callback: StateCallback<CreateProcess>) : EmailScreenState()
    /**
     * Every field but the callback is nullable. EmailFlowCallback always passes a non-null resend
     * interval.
     */
    class SendCodeState(
        val callback: StateCallback<SendCode>,
        val error: AbstractProcessState.Error?,
        val codeLength: Int?,
        val sendCodeRemainingAttempts: Int?,
        val resendCodeIntervalSeconds: Int?
    ) : EmailScreenState()

    object Completed : EmailScreenState()
}

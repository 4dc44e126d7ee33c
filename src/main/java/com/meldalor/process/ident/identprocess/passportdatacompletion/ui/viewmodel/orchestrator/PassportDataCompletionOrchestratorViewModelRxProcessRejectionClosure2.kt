/*
 * Turns a Rejected status of the passport data completion process into the
 * PassportDataCompletionProcessRejection the view receives. It is a stateless RxJava Function
 * singleton, so one instance can be shared by every stream that maps rejections.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.orchestrator

import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionProcessRejection
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.data.PassportDataCompletionStatusState

import io.reactivex.functions.Function

internal object PassportDataCompletionOrchestratorViewModelRxProcessRejectionClosure2 : Function<
        PassportDataCompletionStatusState.Rejected,
        PassportDataCompletionProcessRejection
> {

    // The rejection code is copied unchanged, and the message comes from the process state's
    // suggested rejection message. A null suggestion becomes an empty string, so the result never
    // carries a null message.
    override fun apply(rejectionStatus: PassportDataCompletionStatusState.Rejected): PassportDataCompletionProcessRejection {
        return PassportDataCompletionProcessRejection(
            rejectionStatus.rejectionCode,
            rejectionStatus.processState.suggestedRejectionMessage.orEmpty()
        )
    }
}

/*
 * Stateless RxJava mapping function that converts a Rejected password change status into a
 * PasswordChangeProcessRejection through fromRejection. Because it is an object, a single instance
 * can be reused wherever rejections are mapped.
 */
package com.meldalor.process.passwordchange.ui.viewmodel.orchestrator

import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeProcessRejection
import com.meldalor.process.passwordchange.ui.viewmodel.data.PasswordChangeStatusState

import io.reactivex.functions.Function

internal object PasswordChangeOrchestratorViewModelRxProcessRejectionClosure : Function<PasswordChangeStatusState.Rejected, PasswordChangeProcessRejection> {
    override fun apply(rejectionStatus: PasswordChangeStatusState.Rejected): PasswordChangeProcessRejection {
        return PasswordChangeProcessRejection.fromRejection(rejectionStatus)
    }
}

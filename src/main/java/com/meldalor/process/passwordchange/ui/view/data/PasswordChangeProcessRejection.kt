/*
 * Turns a Rejected status into a rejection value that holds the rejection code and a message.
 * Simple is the only subclass, and fromRejection builds it from the status.
 */
package com.meldalor.process.passwordchange.ui.view.data

import com.meldalor.process.passwordchange.ui.viewmodel.data.PasswordChangeStatusState

sealed class PasswordChangeProcessRejection(val rejectionCode: Int, val message: String) {

    class Simple(
        rejectionCode: Int,
        message: String
    ) : PasswordChangeProcessRejection(rejectionCode, message)

    companion object {
        fun fromRejection(
            rejection: PasswordChangeStatusState.Rejected
        ): PasswordChangeProcessRejection {
            // A null suggested rejection message becomes an empty string, so message is never
            // null.
            return Simple(
                rejectionCode = rejection.rejectionCode,
                message = rejection.processState.suggestedRejectionMessage ?: ""
            )
        }
    }
}

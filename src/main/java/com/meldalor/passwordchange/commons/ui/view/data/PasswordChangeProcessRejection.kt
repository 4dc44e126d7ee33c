package com.meldalor.passwordchange.commons.ui.view.data

import com.meldalor.passwordchange.commons.ui.viewmodel.data.PasswordChangeStatusState

/**
 * The server rejected the change; [message] is the text to show.
 */
class PasswordChangeProcessRejection(val rejectionCode: Int, val message: String) {

    companion object {
        fun fromRejection(rejection: PasswordChangeStatusState.Rejected): PasswordChangeProcessRejection =
            PasswordChangeProcessRejection(
                rejectionCode = rejection.rejectionCode,
                message = rejection.processState.suggestedRejectionMessage ?: ""
            )
    }
}

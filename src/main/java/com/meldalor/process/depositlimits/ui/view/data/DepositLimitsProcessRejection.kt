/*
 * Turns a rejected process status into a code and message pair for display, and Simple is its only
 * subtype.
 */
package com.meldalor.process.depositlimits.ui.view.data

import com.meldalor.process.depositlimits.ui.viewmodel.data.DepositLimitsStatusState

sealed class DepositLimitsProcessRejection(
    val rejectionCode: Int,
    val message: String
) {

    class Simple(rejectionCode: Int, message: String) :
        DepositLimitsProcessRejection(rejectionCode, message)

    companion object {

        /**
         * The rejection code is copied as it is, and the message becomes an empty string when no
         * suggested rejection message exists.
         */
        fun fromRejection(rejection: DepositLimitsStatusState.Rejected): DepositLimitsProcessRejection {
            return Simple(
                rejectionCode = rejection.rejectionCode,
                message = rejection.processState.suggestedRejectionMessage.orEmpty()
            )
        }
    }
}

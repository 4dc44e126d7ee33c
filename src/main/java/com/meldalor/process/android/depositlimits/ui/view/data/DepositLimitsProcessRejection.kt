/*
 * Holds a rejection code and message. fromRejection copies the code from a Rejected status and
 * takes suggestedRejectionMessage, using an empty string when that is null. Simple is the only
 * subclass declared.
 */
package com.meldalor.process.android.depositlimits.ui.view.data

import com.meldalor.process.android.depositlimits.ui.viewmodel.data.DepositLimitsStatusState

sealed class DepositLimitsProcessRejection(
    val rejectionCode: Int,
    val message: String
) {

    class Simple(
        rejectionCode: Int,
        message: String
    ) : DepositLimitsProcessRejection(rejectionCode, message)

    companion object {
        fun fromRejection(rejection: DepositLimitsStatusState.Rejected): DepositLimitsProcessRejection =
            Simple(
                rejection.rejectionCode,
                rejection.processState.suggestedRejectionMessage.orEmpty()
            )
    }
}

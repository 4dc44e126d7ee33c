/*
 * Models the withdrawal facility list as one of five mutually exclusive UI states: hidden,
 * loading, blocked by a promo with its texts, loaded facilities, or an error with a problem view.
 */
package com.meldalor.payments.commons.ui.state

import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.payments.commons.ui.vo.PaymentFacilityVO

sealed class WithdrawalFacilitiesState {
    object Hidden : WithdrawalFacilitiesState()

    object Loading : WithdrawalFacilitiesState()

    data class WithdrawalBlockedByPromo(
        val content: WithdrawalBlockedContent
    ) : WithdrawalFacilitiesState()

    data class Data(val firstFacilityId: String?, val facilities: List<PaymentFacilityVO>) : WithdrawalFacilitiesState()

    data class Error(val state: ProblemStateVO) : WithdrawalFacilitiesState()
}

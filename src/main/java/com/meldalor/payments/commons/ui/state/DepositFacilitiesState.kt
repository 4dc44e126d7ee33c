/*
 * Loading states for deposit facilities: hidden, loading, loaded data, or one of two failure kinds
 * that each carry a ProblemStateVO.
 */
package com.meldalor.payments.commons.ui.state

import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.payments.commons.ui.vo.PaymentFacilityVO

sealed class DepositFacilitiesState {
    object Hidden : DepositFacilitiesState()

    object Loading : DepositFacilitiesState()

    data class Data(
        val firstFacilityId: String?,
        val facilities: List<PaymentFacilityVO>,
    ) : DepositFacilitiesState()

    data class Error(val state: ProblemStateVO) : DepositFacilitiesState()

    data class ServerError(val state: ProblemStateVO) : DepositFacilitiesState()
}

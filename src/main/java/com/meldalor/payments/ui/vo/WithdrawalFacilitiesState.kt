/*
 * Same shape as the deposit facility states, applied to the withdrawal facility list, with hidden,
 * loading, empty, data and error cases.
 */
package com.meldalor.payments.ui.vo

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.ProblemStateVO

sealed class WithdrawalFacilitiesState {

    object Hidden : WithdrawalFacilitiesState()
    object Loading : WithdrawalFacilitiesState()
    object NoFacilitiesAvailable : WithdrawalFacilitiesState()
    /**
     * Holds the rendered facility view objects and an optional first facility id.
     */
    data class Data(
        val firstFacilityId: String?,
        val facilities: List<IViewObject>
    ): WithdrawalFacilitiesState()
    data class Error(
        val state: ProblemStateVO
    ) : WithdrawalFacilitiesState()
}

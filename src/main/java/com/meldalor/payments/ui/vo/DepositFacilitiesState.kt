/*
 * Models the deposit facility list for the UI, so a when over it must handle the hidden, loading,
 * empty, data and error cases.
 */
package com.meldalor.payments.ui.vo

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.ProblemStateVO

sealed class DepositFacilitiesState {

    object Hidden : DepositFacilitiesState()
    object Loading : DepositFacilitiesState()
    object NoFacilitiesAvailable : DepositFacilitiesState()
    /**
     * Carries the rendered view objects plus an optional id of the first facility.
     */
    data class Data(
        val firstFacilityId: String?,
        val facilities: List<IViewObject>
    ): DepositFacilitiesState()
    data class Error(
        val state: ProblemStateVO
    ) : DepositFacilitiesState()
}

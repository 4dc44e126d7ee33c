/*
 * Runs once a selected facility is handed over: it wipes the view model's accumulated payment
 * data, then stores that facility's name and id.
 */
package com.meldalor.payments.ui.viewmodel.child

import com.meldalor.payments.domain.model.WithdrawalFacility

import io.reactivex.functions.Action

internal class WithdrawalViewModelSubscribeToSelectedFacilityChangesClosure2x1(
        private val parent: WithdrawalViewModelSubscribeToSelectedFacilityChangesClosure2,
        private val facility: WithdrawalFacility): Action {
    override fun run() {
        // Clearing comes first, so the facility name set next is not wiped out.
        parent.viewModel.dataAccumulator.clearData()
        parent.viewModel.dataAccumulator.facilityName = facility.name
        parent.viewModel.selectedFacilityId = facility.id
    }
}

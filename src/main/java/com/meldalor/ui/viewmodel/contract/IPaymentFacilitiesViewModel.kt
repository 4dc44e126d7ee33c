/*
 * Declares a payment-facility picker that also handles verification: facilities load into a
 * Resource stream, the selection moves by left or right steps or by a direct pick, and the current
 * choice is emitted on selectedFacility.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.dto.VerificationStatusDTO
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.PaymentFacilityItemVO
import com.meldalor.ui.viewmodel.impl.IVerificationViewModel
import io.reactivex.Observable

interface IPaymentFacilitiesViewModel: IVerificationViewModel {
    val facilities: Observable<Resource<List<PaymentFacilityItemVO>>>

    val selectedFacility: Observable<PaymentFacilityItemVO>

    val stateEvents: Observable<Boolean>

    fun loadFacilities()

    fun facilityPickedLeft()

    fun facilityPickedRight()

    fun facilityPicked(data: PaymentFacilityItemVO)

    fun cancelProcess(verificationStatusDTO: VerificationStatusDTO)
}

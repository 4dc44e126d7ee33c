/*
 * Extracts the payment facility list from a resource by casting it to Success, which throws on any
 * other state, so non-success values must be filtered out first.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.PaymentFacilityVO

import io.reactivex.functions.Function

internal object PaymentFacilitiesViewModelPaymentFacilitiesDiffClosure2 : Function<Resource<List<PaymentFacilityVO>>, List<PaymentFacilityVO>> {

    override fun apply(it: Resource<List<PaymentFacilityVO>>): List<PaymentFacilityVO> {
        return (it as Resource.Success).data
    }
}

/*
 * Accepts a resource only when it is a Success, so a filter using it drops every other state
 * before data is unwrapped.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.PaymentFacilityVO

import io.reactivex.functions.Predicate

internal object PaymentFacilitiesViewModelPaymentFacilitiesDiffClosure : Predicate<Resource<List<PaymentFacilityVO>>> {

    override fun test(it: Resource<List<PaymentFacilityVO>>): Boolean = it is Resource.Success
}

/*
 * Declares loading the list of payment facilities, wrapped in a Resource inside a Maybe.
 */
package com.meldalor.data.provider.contract

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.PaymentFacilityVO

import io.reactivex.Maybe

interface IPaymentFacilitiesProvider {
    fun facilities(): Maybe<Resource<List<PaymentFacilityVO>>>
}

/*
 * Fetches payment facilities through the deposit handle and wraps the outcome in a Resource: an
 * Error for API error codes, an ACTIVE Success for converted items, or a Failure for thrown
 * errors.
 */
package com.meldalor.data.provider.impl

import com.meldalor.data.provider.contract.IPaymentFacilitiesProvider
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.PaymentFacilityVO
import com.meldalor.sdk.DepositHandle
import io.reactivex.Maybe

class PaymentFacilitiesNetworkProvider(
        private val handle: DepositHandle
) : IPaymentFacilitiesProvider {

    override fun facilities(): Maybe<Resource<List<PaymentFacilityVO>>> = handle.facilities()
            .map<Resource<List<PaymentFacilityVO>>> { response ->
                when {
                    // Any non-zero errorCode yields Error with code and message; the items are not
                    // converted.
                    response.errorCode != 0 -> Resource.Error(response.errorCode, null, response.errorMessage)
                    else -> Resource.Success(response.items.map { item -> PaymentFacilityVO.fromDTO(item) },
                            Resource.Source.ACTIVE)
                }
            }
            .onErrorReturn { Resource.Failure(it) }
            .toMaybe()
}

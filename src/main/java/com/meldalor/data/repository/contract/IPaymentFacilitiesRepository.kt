/*
 * Publishes payment facilities as a Resource stream, with a request that can skip the cache and an
 * in-place update.
 */
package com.meldalor.data.repository.contract

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.PaymentFacilityVO
import io.reactivex.Completable
import io.reactivex.Observable

interface IPaymentFacilitiesRepository {

    val facilities: Observable<Resource<List<PaymentFacilityVO>>>

    fun requestFacilities(noCache: Boolean): Completable

    /**
     * The action is a transform from one facility to another, and the update completes as a
     * Completable.
     */
    fun updateFacilities(
        action: (PaymentFacilityVO) -> PaymentFacilityVO
    ): Completable
}

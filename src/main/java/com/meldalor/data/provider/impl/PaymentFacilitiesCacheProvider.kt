/*
 * Serves payment facilities read from the local cache, tagging every hit as EXPIRED rather than
 * ACTIVE.
 */
package com.meldalor.data.provider.impl

import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.cache.paymentFacilitiesCache
import com.meldalor.data.provider.contract.IPaymentFacilitiesProvider
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.PaymentFacilityVO
import io.reactivex.Maybe

class PaymentFacilitiesCacheProvider(
        private val cacheFactory: ICacheFactory
) : IPaymentFacilitiesProvider {

    /**
     * If read() completes empty, map never runs and no resource is emitted.
     */
    override fun facilities(): Maybe<Resource<List<PaymentFacilityVO>>> = cacheFactory.paymentFacilitiesCache()
            .read()
            .map { items -> Resource.Success(items, Resource.Source.EXPIRED) }
}

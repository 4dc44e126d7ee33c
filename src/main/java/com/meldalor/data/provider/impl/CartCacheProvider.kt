/*
 * Serves cart coupon items from a cache chosen by payload type and wraps each read result as an
 * ACTIVE Resource.Success. cacheFactory comes from AbstractCacheProvider.
 */
package com.meldalor.data.provider.impl

import com.meldalor.data.cache.cartEventsCache
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.provider.contract.ICartProvider
import com.meldalor.data.resource.Resource
import com.meldalor.data.resource.Resource.Source.ACTIVE
import com.meldalor.data.vo.CartInnerPayloadVO
import com.meldalor.data.vo.CouponItemVO

import io.reactivex.Maybe

class CartCacheProvider(cacheFactory: ICacheFactory) :
        AbstractCacheProvider(cacheFactory),
        ICartProvider {

    /**
     * No Failure mapping is applied, so a cache read error reaches the subscriber as an error, and
     * an empty read completes empty.
     */
    override fun quotes(type: CartInnerPayloadVO.Type): Maybe<Resource<List<CouponItemVO>>> =
            cacheFactory.cartEventsCache(type).read()
                    .map { response -> Resource.Success(response, ACTIVE) }
}

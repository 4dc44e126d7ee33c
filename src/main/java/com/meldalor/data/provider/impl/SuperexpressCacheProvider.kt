/*
 * Serves superexpress data and its extras from the local cache. Each cached value is wrapped in a
 * successful resource tagged EXPIRED, unlike the ACTIVE tag used for network results.
 */
package com.meldalor.data.provider.impl

import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.cache.superexpressCache
import com.meldalor.data.cache.superexpressExtrasCache
import com.meldalor.data.provider.contract.ISuperexpressProvider
import com.meldalor.data.resource.Resource
import com.meldalor.sdk.superexpress.response.SuperexpressExtrasResponse
import com.meldalor.sdk.superexpress.response.SuperexpressResponse
import io.reactivex.Maybe

class SuperexpressCacheProvider(
    cacheFactory: ICacheFactory,
) : AbstractCacheProvider(cacheFactory),
    ISuperexpressProvider {

    /**
     * If the cache read completes empty, map emits nothing, so the result is an empty Maybe rather
     * than an error or a failure resource.
     */
    override fun superexpress(): Maybe<Resource<SuperexpressResponse>> =
        cacheFactory.superexpressCache().read()
            .map { Resource.Success(it, Resource.Source.EXPIRED) }

    override fun extras(superexpressId: Long): Maybe<Resource<SuperexpressExtrasResponse>> =
        cacheFactory.superexpressExtrasCache().read()
            .map { Resource.Success(it, Resource.Source.EXPIRED) }
}

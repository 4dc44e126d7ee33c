/*
 * Fetches superexpress data and extras through the SDK handle and converts each response or stream
 * error into a Resource tagged ACTIVE. Conversion ends with toMaybe, so the result has the same
 * shape as the cache provider's.
 */
package com.meldalor.data.provider.impl

import com.meldalor.data.provider.contract.ISuperexpressProvider
import com.meldalor.data.resource.Resource
import com.meldalor.sdk.SuperexpressHandle
import com.meldalor.sdk.core.response.BaseJsAgentResponse
import com.meldalor.sdk.superexpress.response.SuperexpressExtrasResponse
import com.meldalor.sdk.superexpress.response.SuperexpressResponse
import io.reactivex.Maybe

class SuperexpressNetworkProvider(
    private val handle: SuperexpressHandle,
) : ISuperexpressProvider {

    override fun superexpress(): Maybe<Resource<SuperexpressResponse>> =
        handle.fetch()
            .map<Resource<SuperexpressResponse>> { data ->
                val responseData = data as BaseJsAgentResponse
                // The error code decides the case: 0 gives Success with the data, and any other
                // value, such as 5, gives Error carrying that code and the response's message. A
                // failed cast throws inside map and reaches onErrorReturn as a Failure.
                if (responseData.errorCode == 0) {
                    Resource.Success(data, Resource.Source.ACTIVE)
                } else {
                    Resource.Error(responseData.errorCode, null, responseData.errorMessage)
                }
            }
            .onErrorReturn { Resource.Failure(it) }
            .toMaybe()

    /**
     * Extras get no error-code check, so any emitted response counts as success, and only stream
     * errors become Failure.
     */
    override fun extras(superexpressId: Long): Maybe<Resource<SuperexpressExtrasResponse>> =
        handle.extras(superexpressId)
            .map<Resource<SuperexpressExtrasResponse>> { data ->
                Resource.Success(data, Resource.Source.ACTIVE)
            }
            .onErrorReturn { Resource.Failure(it) }
            .toMaybe()
}

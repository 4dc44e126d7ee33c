/*
 * Unwraps VersionedData from a Resource, giving a Resource of the bare event list in the same
 * variant with its status fields kept. The version wrapper is dropped, so downstream code sees
 * only the list.
 */
package com.meldalor.top.domain.repository

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.top.model.TopEventDTO
import com.meldalor.top.domain.provider.VersionedData

import io.reactivex.functions.Function

internal object TopRepositoryGetTopEventsBySmartFilterObservableClosure3
    : Function<Resource<VersionedData<List<TopEventDTO>>>, Resource<List<TopEventDTO>>> {

    override fun apply(it: Resource<VersionedData<List<TopEventDTO>>>):
            Resource<List<TopEventDTO>> {
        // In the non-Success states a null VersionedData gives null data instead of throwing.
        return when (it) {
            is Resource.Success -> Resource.Success(data = it.data.data, source = it.source)
            is Resource.Loading -> Resource.Loading(data = it.data?.data, isForced = it.isForced)
            is Resource.Error -> Resource.Error(
                errorCode = it.errorCode,
                errorValue = it.errorValue,
                errorMessage = it.errorMessage,
                data = it.data?.data
            )
            is Resource.Failure -> Resource.Failure(throwable = it.throwable, resolver = it.resolver, data = it.data?.data)
        }
    }
}

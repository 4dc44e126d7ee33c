/*
 * Converts a Resource holding VersionedData of events into a Resource holding just the event list,
 * keeping the state and its fields. It filters nothing: the list inside VersionedData passes
 * through unchanged, as do each state's own values such as source or error details.
 */
package com.meldalor.top.domain.repository

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.top.model.TopEventDTO
import com.meldalor.top.domain.provider.VersionedData

import io.reactivex.functions.Function

internal object TopRepositoryGetTopLiveEventsClosure : Function<Resource<VersionedData<List<TopEventDTO>>>, Resource<List<TopEventDTO>>> {

    override fun apply(resource: Resource<VersionedData<List<TopEventDTO>>>): Resource<List<TopEventDTO>> {
        // Only Success guarantees data, so it is read directly. Loading, Error and Failure may
        // carry none, and in that case their list stays null.
        return when (resource) {
            is Resource.Success -> Resource.Success(
                data = resource.data.data,
                source = resource.source
            )
            is Resource.Loading -> Resource.Loading(
                data = resource.data?.data,
                isForced = resource.isForced
            )
            is Resource.Error -> Resource.Error(
                errorCode = resource.errorCode,
                errorValue = resource.errorValue,
                errorMessage = resource.errorMessage,
                data = resource.data?.data
            )
            is Resource.Failure -> Resource.Failure(
                throwable = resource.throwable,
                resolver = resource.resolver,
                data = resource.data?.data
            )
        }
    }
}

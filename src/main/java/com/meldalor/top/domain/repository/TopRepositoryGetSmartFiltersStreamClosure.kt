/*
 * Maps a Resource of smart filters to the same Resource variant, keeping only filters whose
 * hasLiveEvents() returns true and copying every other field unchanged. As an RxJava Function it
 * can sit in a map step, so subscribers see the narrowed list in Success, Loading, Error and
 * Failure states alike.
 */
package com.meldalor.top.domain.repository

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.top.model.SmartFilterDTO

import io.reactivex.functions.Function

internal object TopRepositoryGetSmartFiltersStreamClosure : Function<Resource<List<SmartFilterDTO>>, Resource<List<SmartFilterDTO>>> {

    override fun apply(resource: Resource<List<SmartFilterDTO>>): Resource<List<SmartFilterDTO>> {
        // Null data in the non-Success states stays null rather than becoming an empty list.
        return when (resource) {
            is Resource.Success -> Resource.Success(
                data = resource.data.filter { it.hasLiveEvents() },
                source = resource.source
            )
            is Resource.Loading -> Resource.Loading(
                data = resource.data?.filter { it.hasLiveEvents() },
                isForced = resource.isForced
            )
            is Resource.Error -> Resource.Error(
                errorCode = resource.errorCode,
                errorValue = resource.errorValue,
                errorMessage = resource.errorMessage,
                data = resource.data?.filter { it.hasLiveEvents() }
            )
            is Resource.Failure -> Resource.Failure(
                throwable = resource.throwable,
                resolver = resource.resolver,
                data = resource.data?.filter { it.hasLiveEvents() }
            )
        }
    }
}

/*
 * Maps a Resource of top events to the same variant, optionally narrowing the list to events whose
 * lineType is LIVE. The liveOnly flag is fixed at construction and decides for every emission,
 * while source, isForced, error fields, throwable and resolver pass through untouched.
 */
package com.meldalor.top.domain.repository

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.top.model.TopEventDTO

import io.reactivex.functions.Function

internal class TopRepositoryGetTopEventsBySmartFilterClosure(
    private val liveOnly: Boolean
) : Function<Resource<List<TopEventDTO>>, Resource<List<TopEventDTO>>> {

    override fun apply(resource: Resource<List<TopEventDTO>>): Resource<List<TopEventDTO>> {
        return when (resource) {
            is Resource.Success -> Resource.Success(
                data = resource.data.liveIfRequired(),
                source = resource.source
            )
            is Resource.Loading -> Resource.Loading(
                data = resource.data?.liveIfRequired(),
                isForced = resource.isForced
            )
            is Resource.Error -> Resource.Error(
                errorCode = resource.errorCode,
                errorValue = resource.errorValue,
                errorMessage = resource.errorMessage,
                data = resource.data?.liveIfRequired()
            )
            is Resource.Failure -> Resource.Failure(
                throwable = resource.throwable,
                resolver = resource.resolver,
                data = resource.data?.liveIfRequired()
            )
        }
    }


    /**
     * With liveOnly false the same list instance is returned. With it true, filter builds a new
     * list: three events of which two are LIVE give two, and an empty list stays empty.
     */
    private fun List<TopEventDTO>.liveIfRequired(): List<TopEventDTO> {
        return if (liveOnly) {
            filter { it.lineType == LineType.LIVE }
        } else {
            this
        }
    }
}

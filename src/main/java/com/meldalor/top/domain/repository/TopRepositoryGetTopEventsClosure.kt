/*
 * Applies an optional LIVE-only filter to the event list inside a Resource and rebuilds the same
 * variant, so source, isForced, the error fields, throwable and resolver carry over unchanged. The
 * liveOnly constructor flag is fixed per instance, so a given instance either filters every
 * emission or none.
 */
package com.meldalor.top.domain.repository

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.top.model.TopEventDTO

import io.reactivex.functions.Function

internal class TopRepositoryGetTopEventsClosure(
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
     * When liveOnly is false the input list itself is returned with no copy. When it is true,
     * filter keeps the events whose lineType equals LIVE; for example, four events with one LIVE
     * yield one.
     */
    private fun List<TopEventDTO>.liveIfRequired(): List<TopEventDTO> {
        return if (liveOnly) {
            filter { it.lineType == LineType.LIVE }
        } else {
            this
        }
    }
}

/*
 * Wraps TopHandle responses in Resource values, so callers get a result instead of a raw response
 * or a stream error. A response with errorCode 0 becomes Success from the ACTIVE source, carrying
 * the payload with its md5 as the version. Any other code becomes Error with the response's code,
 * value and message, and a thrown error becomes Failure.
 */
package com.meldalor.top.domain.provider

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.TopHandle
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.top.model.SmartFilterDTO
import com.meldalor.sdk.top.model.TopEventDTO
import io.reactivex.Single

class TopProvider(private val handle: TopHandle) :
        ITopProvider {

    override fun top(
            smartFilterId: Int?,
            lineType: LineType?
    ): Single<Resource<VersionedData<List<TopEventDTO>>>> =
            handle.top(smartFilterId, lineType, true)
                    .map {
                        if (it.errorCode == 0) {
                            VersionedData(
                                    it.events,
                                    it.md5 ?: ""
                            ).run { Resource.Success(this, Resource.Source.ACTIVE) }
                        } else Resource.Error<VersionedData<List<TopEventDTO>>>(
                                it.errorCode,
                                it.errorValue,
                                it.errorMessage
                        )
                    }
                    .onErrorReturn { Resource.Failure(it) }

    override fun smartFilters(): Single<Resource<VersionedData<List<SmartFilterDTO>>>> =
            handle.smartFilters()
                    .map {
                        // Same mapping as top(), applied to the smart filter response.
                        if (it.errorCode == 0) {
                            VersionedData(
                                    it.smartFilters,
                                    it.md5 ?: ""
                            ).run { Resource.Success(this, Resource.Source.ACTIVE) }
                        } else Resource.Error<VersionedData<List<SmartFilterDTO>>>(
                                it.errorCode,
                                it.errorValue,
                                it.errorMessage
                        )
                    }
                    .onErrorReturn { Resource.Failure(it) }
}

/*
 * Wraps the SDK broadcasting and match-center calls so that each Single emits a Resource. Results
 * become Success tagged Source.ACTIVE, and errors become a Failure value instead of an error
 * signal.
 */
package com.meldalor.event.domain.provider

import com.meldalor.R
import com.meldalor.data.resource.Resource
import com.meldalor.data.resource.Resource.Failure
import com.meldalor.data.resource.Resource.Source
import com.meldalor.data.resource.Resource.Success
import com.meldalor.event.domain.model.MatchCenterData
import com.meldalor.sdk.BroadcastingHandle
import com.meldalor.sdk.MatchCenterHandle
import com.meldalor.sdk.exception.broadcasting.BroadcastGeoRestrictedException
import com.meldalor.sdk.features.broadcasting.MatchCenterBundle
import com.meldalor.sdk.features.broadcasting.StreamBundle

import io.reactivex.Single

class BroadcastProvider(
    private val broadcastingHandle: BroadcastingHandle,
    private val matchCenterHandle: MatchCenterHandle
) : IBroadcastProvider {

    override fun streamBundle(eventId: Int, providerId: Int) = broadcastingHandle
        .streamBundle(eventId, providerId)
        .map<Resource<StreamBundle>> { Success(it, Source.ACTIVE) }
        .onErrorReturn { Failure(it, { exception, context ->
            when (exception) {
                is BroadcastGeoRestrictedException -> context.getString(R.string.err_broadcast_geoblock)
                else -> exception.message ?: context.getString(R.string.err_broadcast_fetching)
            }
        }) }

    override fun matchCenterBundle(eventId: Int) = matchCenterHandle
        .matchCenterBundle(eventId)
        .map<Resource<MatchCenterBundle>> { Success(it, Source.ACTIVE) }
        .onErrorReturn { Failure(it) }

    override fun matchCenterData(eventId: Int, disciplineID: Int) = matchCenterHandle
        .data(eventId)
        .flatMap<Resource<MatchCenterData>> { Single.just(Success(MatchCenterData.fromDTO(it, matchCenterHandle.eventIconUrl(it.latestEvent), disciplineID), Source.ACTIVE)) }
        .onErrorReturn { Failure(it) }
}

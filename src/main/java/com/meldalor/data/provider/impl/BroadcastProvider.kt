/*
 * Adapts broadcasting and match center handle calls into Resource results. Each method wraps a
 * successful value in Resource.Success tagged ACTIVE and turns an upstream error into
 * Resource.Failure via onErrorReturn. It then converts the Single to a Maybe, so a failed call
 * still emits a value. Only the stream lookup gives its Failure a message builder.
 */
package com.meldalor.data.provider.impl

import com.meldalor.R
import com.meldalor.data.provider.contract.IBroadcastProvider
import com.meldalor.data.resource.Resource
import com.meldalor.data.resource.Resource.Source.ACTIVE
import com.meldalor.data.vo.MatchCenterDataVO
import com.meldalor.sdk.FeaturesHandle
import com.meldalor.sdk.MatchCenterHandle
import com.meldalor.sdk.exception.broadcasting.BroadcastGeoRestrictedException

import io.reactivex.Maybe
import io.reactivex.Single

import java.net.URI

class BroadcastProvider(
        private val broadcastingHandle: FeaturesHandle.BroadcastingHandle,
        private val matchCenterHandle: MatchCenterHandle
) : IBroadcastProvider {

    /**
     * The cast widens Success to Resource<URI>, so onErrorReturn can emit a Failure into the same
     * stream type; the other two methods use the same cast.
     */
    override fun streamUrl(eventId: Long, providerId: Int): Maybe<Resource<URI>> =
        broadcastingHandle
                .streamBundle(eventId, providerId).map { it.uri }
                .flatMap { Single.just(Resource.Success(it, ACTIVE) as Resource<URI>) }
                .onErrorReturn { Resource.Failure(it, { exception, context ->
                    when (exception is BroadcastGeoRestrictedException) {
                        true -> context.getString(R.string.err_broadcast_geoblock)
                        false -> context.getString(R.string.err_broadcast_fetching)
                    }
                }) }
                .toMaybe()

    override fun matchCenterUrls(eventId: Int): Maybe<Resource<List<URI>>> =
            matchCenterHandle
                    .urls(eventId)
                    .flatMap { Single.just(Resource.Success(it, ACTIVE) as Resource<List<URI>>) }
                    .onErrorReturn { Resource.Failure(it) }.toMaybe()

    /**
     * disciplineId is not sent to the handle. It is only passed to MatchCenterDataVO.fromDTO,
     * together with an icon URL built from the fetched data's latestEvent.
     */
    override fun matchCenterData(eventId: Int, disciplineId: Int): Maybe<Resource<MatchCenterDataVO>> =
            matchCenterHandle.data(eventId)
                    .flatMap { data -> Single.just(Resource.Success(
                            MatchCenterDataVO.fromDTO(
                                    data, latestEventIconUrl = matchCenterHandle.eventIconUrl(data.latestEvent),
                                    disciplineId = disciplineId
                            ), Resource.Source.ACTIVE) as Resource<MatchCenterDataVO>)
                    }
                    .onErrorReturn { Resource.Failure(it) }.toMaybe()
}

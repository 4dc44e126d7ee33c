/*
 * Declares lookups for an event's stream address, its match center addresses and its match center
 * data, each wrapped in a Resource inside a Maybe.
 */
package com.meldalor.data.provider.contract

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.MatchCenterDataVO

import io.reactivex.Maybe

import java.net.URI

interface IBroadcastProvider {

    fun streamUrl(eventId: Long, providerId: Int): Maybe<Resource<URI>>

    fun matchCenterUrls(eventId: Int): Maybe<Resource<List<URI>>>

    fun matchCenterData(eventId: Int, disciplineID: Int): Maybe<Resource<MatchCenterDataVO>>
}

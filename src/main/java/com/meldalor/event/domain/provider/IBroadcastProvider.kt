/*
 * Source of stream and match-center data for an event, with every call delivering a Resource
 * inside a Single.
 */
package com.meldalor.event.domain.provider

import com.meldalor.data.resource.Resource
import com.meldalor.event.domain.model.MatchCenterData
import com.meldalor.sdk.features.broadcasting.MatchCenterBundle
import com.meldalor.sdk.features.broadcasting.StreamBundle

import io.reactivex.Single

interface IBroadcastProvider {

    fun streamBundle(eventId: Int, providerId: Int): Single<Resource<StreamBundle>>

    fun matchCenterBundle(eventId: Int): Single<Resource<MatchCenterBundle>>

    fun matchCenterData(eventId: Int, disciplineID: Int): Single<Resource<MatchCenterData>>
}

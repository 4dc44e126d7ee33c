/*
 * Declares the asynchronous lookups of an event's match-center data and its match-center, video
 * and audio bundles, each returned as an Rx Single emitting a Resource. Stream lookups also take a
 * provider id, and bundle lookups accept an optional resolver that turns a throwable and a Context
 * into an error message.
 */
package com.meldalor.event.commons.domain.provider

import android.content.Context
import com.meldalor.core.api.data.Resource
import com.meldalor.event.api.domain.model.matchcenter.MatchCenterData
import com.meldalor.event.commons.network.data.AudioStreamBundle
import com.meldalor.event.commons.network.data.MatchCenterBundle
import com.meldalor.event.commons.network.data.VideoStreamBundle
import io.reactivex.Single

interface IBroadcastProvider {
    
    /**
     * The only lookup keyed by discipline id and without an error resolver.
     */
    fun matchCenterData(
            eventId: Int,
            disciplineID: Int
    ): Single<Resource<MatchCenterData>>

    fun matchCenterBundle(
            eventId: Int,
            errorResolver: ((Throwable, Context) -> String?)? = null
    ): Single<Resource<MatchCenterBundle>>

    fun videoStreamBundle(
            eventId: Int,
            providerId: Int,
            errorResolver: ((Throwable, Context) -> String?)? = null
    ): Single<Resource<VideoStreamBundle>>

    fun audioStreamBundle(
            eventId: Int,
            providerId: Int,
            errorResolver: ((Throwable, Context) -> String?)? = null
    ): Single<Resource<AudioStreamBundle>>
}

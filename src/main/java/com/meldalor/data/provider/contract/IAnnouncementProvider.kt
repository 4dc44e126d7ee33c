/*
 * Exposes one stream that yields the announcement event response.
 */
package com.meldalor.data.provider.contract

import com.meldalor.sdk.line.EventResponse

import io.reactivex.Single

interface IAnnouncementProvider {
    fun announcement(): Single<EventResponse>
}

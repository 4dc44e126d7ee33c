/*
 * Contract for an event's match center: a bundle and a data DTO fetched as RxJava Singles, plus a
 * synchronous icon URL lookup that may return null.
 */
package com.meldalor.event.commons.network.datasource

import com.meldalor.event.commons.network.data.MatchCenterBundle
import com.meldalor.event.commons.network.dto.EventDTO
import com.meldalor.event.commons.network.dto.MatchCenterDataDTO
import io.reactivex.Single

interface IMatchCenterDataSource {

	fun matchCenterBundle(eventId: Long): Single<MatchCenterBundle>

	fun data(eventId: Long): Single<MatchCenterDataDTO>

	fun eventIconUrl(event: EventDTO?): String?

}

/*
 * Pairs a lineup response with a live event info response, which can be null when absent.
 */
package com.meldalor.event.api.domain.model

import com.meldalor.core.sportbook.commons.network.linemobile.query.LineupResponse
import com.meldalor.core.sportbook.commons.network.linemobile.query.LiveEventInfoResponse

data class EventResponseBundle(
    val eventResponse: LineupResponse,
    val liveEventInfoResponse: LiveEventInfoResponse?
)

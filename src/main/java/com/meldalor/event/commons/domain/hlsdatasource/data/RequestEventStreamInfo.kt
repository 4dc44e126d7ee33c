/*
 * Bundles the event, media kind and provider that identify one stream request.
 */
package com.meldalor.event.commons.domain.hlsdatasource.data

data class RequestEventStreamInfo(
    val eventId: Int,
    val type: RequestEventStreamInfoType,
    val providerId: Int
)

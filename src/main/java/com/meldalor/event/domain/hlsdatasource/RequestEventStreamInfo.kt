/*
 * Names the event and provider that a stream request targets, as integer ids.
 */
package com.meldalor.event.domain.hlsdatasource

data class RequestEventStreamInfo(
    val eventId: Int,
    val providerId: Int
)

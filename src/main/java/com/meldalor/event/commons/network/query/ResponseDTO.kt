/*
 * Top-level payload that lists events, each with its own values and competitors.
 */
package com.meldalor.event.commons.network.query

data class ResponseDTO(
    val events: List<EventDTO>
)

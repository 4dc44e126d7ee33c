package com.meldalor.event.commons.network.query

/**
 * Events list may be empty.
 */
internal data class ResponseDTO(
    val events: List<EventDTO>
)

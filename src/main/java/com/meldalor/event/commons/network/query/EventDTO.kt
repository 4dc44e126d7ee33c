/*
 * Describes one event by its finished flag, start time, own values and competitors.
 */
package com.meldalor.event.commons.network.query

data class EventDTO(
    val finished: Boolean,
    val startTime: Long,
    val values: List<ValueDTO>,
    val competitors: List<CompetitorDTO>
)

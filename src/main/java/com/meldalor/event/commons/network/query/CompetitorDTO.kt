/*
 * Holds one competitor of an event as a list of value entries.
 */
package com.meldalor.event.commons.network.query

data class CompetitorDTO(
    val values: List<ValueDTO>
)

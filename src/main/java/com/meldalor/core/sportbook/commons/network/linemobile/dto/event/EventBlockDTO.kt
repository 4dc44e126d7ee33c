/*
 * Holds the block status of one event and its factor ids. The raw JSON fields are exposed only
 * through derived getters.
 */
package com.meldalor.core.sportbook.commons.network.linemobile.dto.event

import com.google.gson.annotations.SerializedName

class EventBlockDTO(
    val eventId: Int,
    @SerializedName("state")
    private val stateValue: String,
    @SerializedName("factors")
    private val _factors: List<Int>?
) {

    /**
     * The state is parsed again on every read and is not cached.
     */
    val state: EventBlockState
        get() = EventBlockState.fromJsonValue(stateValue)

    /**
     * A missing factors array reads as an empty list.
     */
    val factors: List<Int>
        get() = _factors ?: emptyList()
}

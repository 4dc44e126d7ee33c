/*
 * Groups one event's custom factors; the event id comes from JSON key "e".
 */
package com.meldalor.core.sportbook.commons.network.linemobile.dto.event

import com.google.gson.annotations.SerializedName

class EventCustomFactorsDTO(
    @SerializedName("e")
    val eventId: Int,
    val countAll: Int,
    val clearFactors: Boolean,
    val factors: List<CustomFactorDTO>
)

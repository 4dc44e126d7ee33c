/*
 * Gson maps a lineup packet onto this type: several version numbers plus five optional lists of
 * sports, events, misc data, blocks and custom factors. Each list is read through a getter that
 * turns a missing array into an empty list, while isEmpty inspects the raw backing fields instead.
 * Success is decided by whether any list has content.
 */
package com.meldalor.core.sportbook.commons.network.linemobile.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.core.sportbook.commons.network.linemobile.dto.event.EventBlockDTO
import com.meldalor.core.sportbook.commons.network.linemobile.dto.event.EventCustomFactorsDTO
import com.meldalor.core.sportbook.commons.network.linemobile.dto.event.EventDTO
import com.meldalor.core.sportbook.commons.network.linemobile.dto.event.EventMiscDTO
import com.meldalor.core.sportbook.commons.network.linemobile.dto.event.SportDTO
import com.google.gson.annotations.SerializedName

class LineupResponse(
    val packetVersion: Long,
    val fromVersion: Long,
    val catalogEventViewVersion: Long,
    val catalogSpecialTablesVersion: Long,
    val sportBasicMarketsVersion: Long,
    val catalogTablesVersion: Long,
    @SerializedName("sports")
    private val _sports: List<SportDTO>?,
    @SerializedName("events")
    private val _events: List<EventDTO>?,
    @SerializedName("eventMiscs")
    private val _eventMiscs: List<EventMiscDTO>?,
    @SerializedName("eventBlocks")
    private val _eventBlocks: List<EventBlockDTO>?,
    @SerializedName("customFactors")
    private val _customFactors: List<EventCustomFactorsDTO>?
) : BaseResponse() {

    /**
     * Backing fields stay nullable because Gson can leave them null when the key is absent; these
     * getters hide that from callers.
     */
    val sports: List<SportDTO>
        get() = _sports ?: emptyList()

    val events: List<EventDTO>
        get() = _events ?: emptyList()

    val eventMiscs: List<EventMiscDTO>
        get() = _eventMiscs ?: emptyList()

    val eventBlocks: List<EventBlockDTO>
        get() = _eventBlocks ?: emptyList()

    val customFactors: List<EventCustomFactorsDTO>
        get() = _customFactors ?: emptyList()

    /**
     * True only when fromVersion is 0 (DEFAULT_EVENT_VERSION); any other value, e.g. 57, gives
     * false.
     */
    val hasAllEventInfo: Boolean
        get() = fromVersion == DEFAULT_EVENT_VERSION

    /**
     * Treats null and empty alike; a single non-empty list among the five makes the packet
     * non-empty.
     */
    fun isEmpty(): Boolean {
        return _sports.isNullOrEmpty()
                && _events.isNullOrEmpty()
                && _eventMiscs.isNullOrEmpty()
                && _eventBlocks.isNullOrEmpty()
                && _customFactors.isNullOrEmpty()
    }

    /**
     * Overrides the base check so success depends only on whether any of the five lists has
     * content.
     */
    override fun isSuccess(): Boolean = !isEmpty()

    companion object {
        const val DEFAULT_EVENT_VERSION = 0L
    }

}

/*
 * Ticket list response: the JSON "items" array lands in a private nullable field, and tickets
 * exposes it with an empty list in place of null, so callers need no null check.
 */
package com.meldalor.tickets.commons.network.support.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.tickets.commons.network.support.data.Ticket
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TicketsListResponse internal constructor(@SerializedName("items") private val _tickets: List<Ticket>?) : BaseResponse(),
        Serializable {

    val tickets: List<Ticket>
        get() = _tickets ?: listOf()
}

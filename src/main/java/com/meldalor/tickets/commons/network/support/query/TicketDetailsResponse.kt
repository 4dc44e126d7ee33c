/*
 * Ticket details response that maps the JSON "item" object to ticket, alongside the version string
 * and cacheFor number the server sends.
 */
package com.meldalor.tickets.commons.network.support.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.tickets.commons.network.support.data.Ticket
import com.google.gson.annotations.SerializedName

class TicketDetailsResponse internal constructor(
        @SerializedName("item")
        val ticket:     Ticket?,
        val version:    String,
        val cacheFor:   Int

) : BaseResponse()

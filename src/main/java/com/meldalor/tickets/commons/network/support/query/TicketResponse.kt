/*
 * Response wrapping a single ticket read from the JSON "item" key; ticket is nullable and must be
 * checked by callers.
 */
package com.meldalor.tickets.commons.network.support.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.tickets.commons.network.support.data.Ticket
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TicketResponse internal constructor(@SerializedName("item") val ticket: Ticket?) : BaseResponse(),
        Serializable

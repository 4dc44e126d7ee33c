/*
 * Response body pairing a version string with a list of TicketDTO, besides the BaseResponse
 * fields.
 */
package com.meldalor.tickets.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.tickets.commons.network.dto.TicketDTO

class GetTicketsResponse(
    val version: String,
    val list: List<TicketDTO>
) : BaseResponse()

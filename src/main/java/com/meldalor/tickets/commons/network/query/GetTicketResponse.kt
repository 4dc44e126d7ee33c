/*
 * Response body pairing a version string with a TicketObjectsDTO, besides the BaseResponse fields.
 */
package com.meldalor.tickets.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.tickets.commons.network.dto.TicketObjectsDTO

class GetTicketResponse(
    val version: String,
    val ticketObjects: TicketObjectsDTO
) : BaseResponse()

/*
 * Response to a ticket update; it carries the updated ticket DTO.
 */
package com.meldalor.tickets.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.tickets.commons.network.dto.TicketDTO

class UpdateTicketResponse(val ticket: TicketDTO) : BaseResponse()

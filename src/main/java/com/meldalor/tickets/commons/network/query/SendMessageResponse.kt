/*
 * Response to sending a ticket message; it carries the resulting message DTO alongside
 * BaseResponse.
 */
package com.meldalor.tickets.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.tickets.commons.network.dto.TicketMessageDTO

class SendMessageResponse(
    val message: TicketMessageDTO
) : BaseResponse()

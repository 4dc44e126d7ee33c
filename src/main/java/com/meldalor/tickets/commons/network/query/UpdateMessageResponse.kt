/*
 * Response to a message update; it carries the message DTO returned by the server.
 */
package com.meldalor.tickets.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.tickets.commons.network.dto.TicketMessageDTO

class UpdateMessageResponse(
    val message: TicketMessageDTO
) : BaseResponse()

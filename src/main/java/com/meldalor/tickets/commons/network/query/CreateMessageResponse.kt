/*
 * Response body carrying one TicketMessageDTO in message, besides what BaseResponse itself holds.
 */
package com.meldalor.tickets.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.tickets.commons.network.dto.TicketMessageDTO

class CreateMessageResponse(val message: TicketMessageDTO) : BaseResponse()

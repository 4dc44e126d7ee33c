/*
 * Response body wrapping one TicketDTO in ticket, on top of BaseResponse.
 */
package com.meldalor.tickets.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.tickets.commons.network.dto.TicketDTO

class CloseTicketResponse(val ticket: TicketDTO) : BaseResponse()

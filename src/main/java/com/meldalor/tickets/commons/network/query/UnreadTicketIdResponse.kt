/*
 * Response holding an unread count and a list of ticket id strings.
 */
package com.meldalor.tickets.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse

class UnreadTicketIdResponse(
    val count: Int,
    val tickets: List<String>,
) : BaseResponse()

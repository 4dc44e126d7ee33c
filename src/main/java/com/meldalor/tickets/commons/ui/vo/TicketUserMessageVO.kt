package com.meldalor.tickets.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject

/**
 * Ticket message from user to operator.
 */
data class TicketUserMessageVO(
    val id: String,
    val content: TicketMessageContentVO,
) : IViewObject

package com.meldalor.tickets.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject

/**
 * Ticket message from operator to user.
 */
data class TicketOperatorMessageVO(
    val id: String,
    val content: TicketMessageContentVO,
) : IViewObject

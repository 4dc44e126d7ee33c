package com.meldalor.tickets.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.tickets.api.domain.TicketState

/**
 * View object with a ticket details: information about
 * a ticket from [TicketVO] and also all fields content.
 */
data class TicketHeaderVO(
    val id: String,
    val caption: IStringVO,
    val parentCaption: IStringVO?,
    val description: IStringVO,
    val createdDate: IStringVO,
    val createdTime: IStringVO,
    val state: TicketState?,
    val hasUnreadMessages: Boolean,
    val ticketCanBeClosed: Boolean,
    val fields: List<TicketFieldHeaderValueVO>
) : IViewObject

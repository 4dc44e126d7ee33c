/*
 * Immutable holder of a ticket id, date, time, nullable state and unread flag; compares by
 * reference.
 */
package com.meldalor.tickets.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.tickets.api.domain.TicketState

class TicketToolbarStateVO(
    val ticketId: String,
    val date: IStringVO,
    val time: IStringVO,
    val state: TicketState?,
    val hasUnreadMessages: Boolean
)

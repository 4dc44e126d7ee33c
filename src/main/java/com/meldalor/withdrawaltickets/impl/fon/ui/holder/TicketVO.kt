/*
 * Holds display data for one ticket row, with each text field already wrapped as a string view
 * object.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.holder

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.tickets.api.domain.TicketState

data class TicketVO(
    val id: Long,
    val name: IStringVO,
    val summ: IStringVO?,
    val ticketId: IStringVO,
    val date: IStringVO,
    val time: IStringVO,
    val state: TicketState?,
    val hasUnreadMessages: Boolean,
    val type: IStringVO
) : IViewObject

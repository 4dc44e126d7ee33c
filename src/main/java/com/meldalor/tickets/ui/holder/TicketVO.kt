package com.meldalor.tickets.ui.holder

import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

/**
 * The single ticket.
 *
 * @property theme The ticket theme.
 * @property type The ticket type.
 * @property ticketId The ticket identifier.
 * @property date The ticket date.
 * @property time The ticket time.
 * @property indicatorColor The color of the ticket's circle indicator.
 */
data class TicketVO(
    val id: Long,
    val theme: StringVO,
    val type: StringVO,
    val ticketId: StringVO,
    val date: StringVO,
    val time: StringVO,
    val indicatorColor: ColorVO
) : IViewObject

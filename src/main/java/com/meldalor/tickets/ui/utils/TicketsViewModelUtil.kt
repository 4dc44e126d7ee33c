/*
 * Turns the signed-in flag and ticket list into view objects. A signed-out user gets a sign-in
 * prompt, and an empty list gets an empty-state entry with retry disabled. Otherwise each ticket
 * becomes one TicketVO, separated from the next by an 8dp divider. Date and time strings come from
 * the factory's two formatters applied to each ticket's timestamp.
 */
package com.meldalor.tickets.ui.utils

import com.meldalor.R
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.AuthRequiredVO
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.sdk.customer_support.model.Ticket
import com.meldalor.tickets.ui.holder.TicketVO

object TicketsViewModelUtil {

    fun map(
        isSignedIn: Boolean,
        tickets: List<Ticket>,
        dateFormatFactory: DateFormatFactory
    ): List<IViewObject> = when {
        // Sign-in is checked first, so a signed-out user gets the auth prompt even when tickets is
        // non-empty.
        !isSignedIn -> listOf(AuthRequiredVO())
        tickets.isEmpty() -> listOf(
            ProblemStateVO(
                image = ImageVO.Attribute(R.attr.empty_state_headphones),
                description = StringVO.Resource(R.string.tickets_empty),
                retryButtonEnabled = false
            )
        )
        else -> {
            val tempList = arrayListOf<IViewObject>()
            tickets.forEachIndexed { index, ticket ->
                tempList += TicketVO(
                    id = ticket.id,
                    theme = StringVO.Plain(ticket.theme),
                    type = StringVO.Plain(ticket.type),
                    ticketId = StringVO.Resource(R.string.support_tickets_ticket_id, ticket.id.toString()),
                    date = StringVO.Plain(dateFormatFactory.getDateMonth().format(ticket.timestampMillis)),
                    time = StringVO.Plain(dateFormatFactory.getDateTimeFullTimeOnly().format(ticket.timestampMillis)),
                    indicatorColor = CommonTicketUtil.getColorByTicketStatus(ticket.status)
                )
                // Dividers go only between tickets. For three tickets, space_0 and space_1 follow
                // indices 0 and 1, with none after the last. A single ticket gets no divider.
                if (index != tickets.size - 1) {
                    tempList += DividerVO.getDivider(
                        id = "space_$index",
                        size = SizeVO.Dip(dip = 8)
                    )
                }
            }
            tempList
        }
    }

}

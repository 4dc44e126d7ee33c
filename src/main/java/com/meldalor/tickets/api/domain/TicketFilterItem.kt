/*
 * Defines the ticket list filters: each subclass pairs a title with a TicketFilterPayload and a
 * predicate over Ticket.state. sortOrder gives display position, and the predicate is a stored
 * lambda, so callers test a ticket with item.isSatisfied(ticket).
 */
package com.meldalor.tickets.api.domain

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.tickets.api.R

/**
 * sortOrder does not follow declaration order: All 0, OperatorSide 1, ClientSide 2, InProgress 3,
 * Closed 4, Draft 5, so sorting by it puts Draft last.
 */
sealed class TicketFilterItem(
    val sortOrder: Int,
    val payload: TicketFilterPayload,
    val isSatisfied: (ticket: Ticket) -> Boolean,
) {
    /**
     * A string resource reference rather than resolved text, supplied separately by each subclass.
     */
    abstract val title: IStringVO

    /**
     * All names the five states explicitly, so a ticket whose state is null fails this predicate
     * too.
     */
    class All : TicketFilterItem(
        sortOrder = 0,
        payload = TicketFilterPayload.ALL,
        isSatisfied = {
            it.state == TicketState.DRAFT
                    || it.state == TicketState.OPERATOR_SIDE
                    || it.state == TicketState.IN_PROGRESS
                    || it.state == TicketState.CLIENT_SIDE
                    || it.state == TicketState.CLOSED
        },
    ) {
        override val title: IStringVO = IStringVO.Resource(R.string.tickets_filter_all)
    }

    class Draft : TicketFilterItem(
        sortOrder = 5,
        payload = TicketFilterPayload.DRAFT,
        isSatisfied = { it.state == TicketState.DRAFT },
    ) {
        override val title: IStringVO = IStringVO.Resource(R.string.tickets_filter_drafts)
    }

    class OperatorSide : TicketFilterItem(
        sortOrder = 1,
        payload = TicketFilterPayload.OPERATOR_SIDE,
        isSatisfied = { it.state == TicketState.OPERATOR_SIDE },
    ) {
        override val title: IStringVO = IStringVO.Resource(R.string.tickets_filter_waiting_for_response)
    }

    class InProgress : TicketFilterItem(
        sortOrder = 3,
        payload = TicketFilterPayload.IN_PROGRESS,
        isSatisfied = { it.state == TicketState.IN_PROGRESS },
    ) {
        override val title: IStringVO = IStringVO.Resource(R.string.tickets_filter_processing)
    }

    class ClientSide : TicketFilterItem(
        sortOrder = 2,
        payload = TicketFilterPayload.CLIENT_SIDE,
        isSatisfied = { it.state == TicketState.CLIENT_SIDE },
    ) {
        override val title: IStringVO = IStringVO.Resource(R.string.tickets_filter_client_side)
    }

    class Closed : TicketFilterItem(
        sortOrder = 4,
        payload = TicketFilterPayload.CLOSED,
        isSatisfied = { it.state == TicketState.CLOSED },
    ) {
        override val title: IStringVO = IStringVO.Resource(R.string.tickets_filter_closed)
    }
}

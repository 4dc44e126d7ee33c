/*
 * Picks which of two ticket status indicators to show and how to draw them. The public
 * showTicketState routes a TicketState: draft and closed tickets get a text label and hide the
 * circle widget, the three active states go to the private circle overload, and null hides both. A
 * second public overload draws the circle from a TicketFilterPayload with animation turned off.
 * Both circle paths fill counterclockwise and map OPERATOR_SIDE, IN_PROGRESS and CLIENT_SIDE to
 * fills of 3/8, 3/4 and 1.
 */
package com.meldalor.tickets.impl.fon.ui.widget.internal

import android.widget.TextView
import com.solrerix.core.common.ext.ensureExhaustive
import com.solrerix.ui.core.common.ext.gone
import com.solrerix.ui.core.common.ext.visible
import com.meldalor.core.commons.ui.widget.ConcentricCirclesWidget
import com.meldalor.tickets.api.domain.TicketFilterPayload
import com.meldalor.tickets.api.domain.TicketState
import com.meldalor.tickets.impl.fon.R

internal fun showTicketState(
    ticketState: TicketState?,
    hasUnreadMessages: Boolean,
    circleStatusIndicator: ConcentricCirclesWidget?,
    textStatusIndicator: TextView?
) {
    // Both views are nullable, so each branch acts on whichever is present; calling
    // ensureExhaustive on the result makes the when an expression, which Kotlin requires to cover
    // every TicketState and null.
    when (ticketState) {
        TicketState.DRAFT -> {
            textStatusIndicator?.text = textStatusIndicator?.resources?.getString(R.string.ticket_status_draft)
            circleStatusIndicator?.gone()
            textStatusIndicator?.visible()
        }

        TicketState.IN_PROGRESS,
        TicketState.CLIENT_SIDE,
        TicketState.OPERATOR_SIDE -> {
            // Only these three values reach the private overload, so its error branch is never hit
            // from this call.
            circleStatusIndicator?.showTicketState(ticketState, hasUnreadMessages)
            textStatusIndicator?.gone()
        }

        TicketState.CLOSED -> {
            textStatusIndicator?.text = textStatusIndicator?.resources?.getString(R.string.ticket_status_closed)
            circleStatusIndicator?.gone()
            textStatusIndicator?.visible()
        }

        null -> {
            circleStatusIndicator?.gone()
            textStatusIndicator?.gone()
        }
    }.ensureExhaustive()
}

internal fun ConcentricCirclesWidget.showTicketState(payload: TicketFilterPayload?) {
    fillingCounterclockwise = true
    // Filter previews never animate, unlike the ticket-state overload, where animation follows
    // hasUnreadMessages.
    isAnimationEnabled = false
    when (payload) {
        TicketFilterPayload.OPERATOR_SIDE -> {
            fillFaction = 3f / 8f
            visible()
        }

        TicketFilterPayload.IN_PROGRESS -> {
            fillFaction = 3f / 4f
            visible()
        }

        TicketFilterPayload.CLIENT_SIDE -> {
            fillFaction = 1f
            visible()
        }

        // Filters with no fill level, ALL included, hide the widget.
        TicketFilterPayload.ALL,
        TicketFilterPayload.DRAFT,
        TicketFilterPayload.CLOSED,
        null -> gone()
    }
}

private fun ConcentricCirclesWidget.showTicketState(ticketState: TicketState?, hasUnreadMessages: Boolean) {
    fillingCounterclockwise = true
    when (ticketState) {
        TicketState.OPERATOR_SIDE -> {
            isAnimationEnabled = hasUnreadMessages
            fillFaction = 3f / 8f
            visible()
        }

        TicketState.IN_PROGRESS -> {
            isAnimationEnabled = hasUnreadMessages
            fillFaction = 3f / 4f
            visible()
        }

        TicketState.CLIENT_SIDE -> {
            isAnimationEnabled = hasUnreadMessages
            fillFaction = 1f
            visible()
        }

        // These values have no circle form because the public showTicketState shows text for them
        // instead, so reaching here throws IllegalStateException.
        TicketState.DRAFT,
        TicketState.CLOSED,
        null -> error("Unexpected state: $ticketState")
    }
}

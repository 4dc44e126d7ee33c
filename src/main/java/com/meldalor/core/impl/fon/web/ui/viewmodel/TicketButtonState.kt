/*
 * The ticket button is either Available with a templates payload or the single NotAvailable
 * object.
 */
package com.meldalor.core.impl.fon.web.ui.viewmodel

import com.meldalor.tickets.api.ui.data.TicketTemplatesPayload

sealed class TicketButtonState {
    data class Available(val payload: TicketTemplatesPayload) : TicketButtonState()
    object NotAvailable : TicketButtonState()
}

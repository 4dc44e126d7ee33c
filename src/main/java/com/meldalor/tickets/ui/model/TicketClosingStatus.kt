/*
 * Sealed set of exactly three closing states: InProgress, Closable, Closed.
 */
package com.meldalor.tickets.ui.model

sealed class TicketClosingStatus {

    object InProgress: TicketClosingStatus()

    object Closable: TicketClosingStatus()

    object Closed: TicketClosingStatus()
}

/*
 * Describes a ticket's messaging allowance: unlimited, or remaining message and attachment counts.
 */
package com.meldalor.tickets.commons.ui.delegate.internal

sealed class TicketMessagesUsage {
    object Infinite : TicketMessagesUsage()

    data class Info(val messagesLeftCount: Int, val attachmentsLeftCount: Int) : TicketMessagesUsage()
}

package com.meldalor.tickets.api.domain

/**
 * The outcome of sending a ticket message: the id of the message that was sent.
 */
data class TicketMessageSendResult(
    val messageId: String
)

/*
 * One ticket message: operator flag, numeric timestamp, text, and attached files.
 */
package com.meldalor.tickets.ui.model

data class TicketMessageData(
    val isOperatorMessage: Boolean,
    val timestamp: Long,
    val message: String,
    val attachments: List<TicketAttachmentData>
)

/*
 * One ticket message: operator flag, timestamp, optional text and attachments.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.model

data class TicketMessageData(
    val isOperatorMessage: Boolean,
    val timestamp: Long,
    val message: String?,
    val attachments: List<TicketAttachmentData>
)

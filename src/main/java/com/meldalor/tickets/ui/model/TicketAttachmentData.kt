/*
 * Immutable record that pairs an attachment's numeric id with its name.
 */
package com.meldalor.tickets.ui.model

data class TicketAttachmentData(
    val id: Long,
    val name: String
)

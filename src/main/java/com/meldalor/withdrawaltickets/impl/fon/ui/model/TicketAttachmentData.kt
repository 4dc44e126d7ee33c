/*
 * Immutable pairing of an attachment's numeric id with its name.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.model

data class TicketAttachmentData(
    val id: Long,
    val name: String
)

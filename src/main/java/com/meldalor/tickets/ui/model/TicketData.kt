package com.meldalor.tickets.ui.model

import com.meldalor.sdk.customer_support.model.TicketStatus

/**
 * Contains data for showing one ticket.
 */
data class TicketData(
    val id: Long,
    val theme: String,
    val type: String,
    val date: String,
    val time: String,
    val status: TicketStatus,
    val fields: List<Pair<String, String>>,
    val initialAttachments: List<TicketAttachmentData>,
    val messages: List<TicketMessageData>,
    val supportFileUpload: Boolean,
    val maxUploadFileSize: Long?,
    val allowedExtensions: Set<String>?
)

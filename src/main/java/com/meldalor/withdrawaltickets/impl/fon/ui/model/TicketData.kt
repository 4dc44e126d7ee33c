/*
 * Immutable snapshot of one ticket for the UI: theme, type, date, time, status, name/value field
 * pairs, initial attachments, messages, unread flag, and upload settings whose size limit and
 * extension set may be null.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.model

import com.meldalor.tickets.commons.network.support.data.TicketStatus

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
    val allowedExtensions: Set<String>?,
    val hasUnreadMessages: Boolean
)

package com.meldalor.tickets.commons.network.dto

/**
 * A support ticket as the server sends it; state is one of draft, inProgress, userSide,
 * clientSide, closed; times are epoch milliseconds.
 */
class TicketDTO(
    val objectId: String,
    val templateId: String,
    val caption: String,
    val description: String,
    val createTime: Long,
    val lastActivityTime: Long,
    val state: String,
    val deleted: Boolean = false,
    val fields: List<TicketFieldValueDTO>? = null,
)

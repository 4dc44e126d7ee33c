package com.meldalor.tickets.commons.network.dto

import com.google.gson.JsonObject

/**
 * A message of a ticket: plain text, or rich text when messageJson has children.
 */
class TicketMessageDTO(
    val objectId: String,
    val messageText: String,
    val messageJson: JsonObject?,
    val createTime: Long,
    val sent: Boolean,
    val deleted: Boolean,
    val sendTime: Long?,
    val readTime: Long?,
    val fromClient: Boolean,
)

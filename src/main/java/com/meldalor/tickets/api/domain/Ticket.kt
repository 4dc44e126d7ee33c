/*
 * Immutable ticket record; a null state satisfies none of the TicketFilterItem predicates, not
 * even All.
 */
package com.meldalor.tickets.api.domain

data class Ticket(
    val id: String,
    val templateId: String,
    val hasExistingTemplate: Boolean,
    val caption: String,
    val parentCaption: String?,
    val description: String,
    val createdDate: Long,
    val lastActivityDate: Long,
    val state: TicketState?,
    val maxTicketMessagesCount: Int?,
    val maxMessageDocumentsCount: Int?,
    val hasUnreadMessages: Boolean,
)

package com.meldalor.tickets.api.domain

/**
 * count and ticketIds are carried separately; nothing here ties count to ticketIds.size.
 */
class UnreadTicketIds(
  val count: Int,
  val ticketIds: Set<String>
)

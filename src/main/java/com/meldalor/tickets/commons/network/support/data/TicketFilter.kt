/*
 * Plain holder of a ticket query: a time window in seconds and the statuses to include, matching
 * the parameters of the data source's tickets call.
 */
package com.meldalor.tickets.commons.network.support.data

class TicketFilter(
    val secondsFrom: Long,
    val secondsTo: Long,
    val statuses: Collection<TicketStatus>
)

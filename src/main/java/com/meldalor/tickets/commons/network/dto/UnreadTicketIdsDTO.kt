package com.meldalor.tickets.commons.network.dto

class UnreadTicketIdsDTO(
    val count: Int,
    val tickets: Set<String>,
)

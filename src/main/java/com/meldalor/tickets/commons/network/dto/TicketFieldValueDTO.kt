package com.meldalor.tickets.commons.network.dto

/**
 * The value of one template field of a ticket; only the member of the field's kind is set.
 */
class TicketFieldValueDTO(
    val fieldId: String,
    val couponId: String? = null,
    val saldoId: String? = null,
    val operationIndex: Int? = null,
    val clubId: String? = null,
    val additionalInfo: String? = null,
    val promoId: String? = null,
    val timeValue: String? = null,
)

/*
 * Models a filled-in ticket field as a sealed hierarchy: each subclass forwards its fieldId to the
 * base constructor and adds the typed value for its kind of field, so callers can branch over
 * every case with an exhaustive when.
 */
package com.meldalor.tickets.api.domain

/**
 * fieldId is the only property shared by all subclasses; each subclass takes it as a plain
 * parameter and passes it up here.
 */
sealed class TicketFieldValue(
    val fieldId: String,
) {
    class Bet(
        fieldId: String,
        val couponId: String,
    ) : TicketFieldValue(fieldId = fieldId)

    class Operation(
        fieldId: String,
        val saldoId: Long,
        val operationIndex: String,
    ) : TicketFieldValue(fieldId = fieldId)

    class Club(
        fieldId: String,
        val clubId: Int,
    ) : TicketFieldValue(fieldId = fieldId)

    class Promo(
        fieldId: String,
        val promoId: String,
    ) : TicketFieldValue(fieldId = fieldId)

    class DateTime(
        fieldId: String,
        val caption: String?,
        val timeMillis: Long,
    ) : TicketFieldValue(fieldId = fieldId)

    class AdditionalInfo(
        fieldId: String,
        val caption: String?,
        val text: String,
    ) : TicketFieldValue(fieldId = fieldId)
}

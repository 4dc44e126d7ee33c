/*
 * Converts a domain TicketFieldValue into the flat network TicketFieldValueDTO.
 */
package com.meldalor.tickets.commons.domain.internal

import com.meldalor.tickets.api.domain.TicketFieldValue
import com.meldalor.tickets.commons.network.dto.TicketFieldValueDTO

class TicketsMapperDomainToDto {

    /**
     * fieldId is always copied. Every other DTO field is filled only when the value is the
     * matching subtype and is null otherwise. Ids and times become strings, while operationIndex
     * is parsed to Int, so "3" gives 3 and non-numeric text gives null.
     */
    fun mapTicketFieldValue(value: TicketFieldValue): TicketFieldValueDTO =
        TicketFieldValueDTO(
            fieldId = value.fieldId,
            couponId = (value as? TicketFieldValue.Bet)?.couponId,
            saldoId = (value as? TicketFieldValue.Operation)?.saldoId?.toString(),
            operationIndex = (value as? TicketFieldValue.Operation)?.operationIndex?.toIntOrNull(),
            clubId = (value as? TicketFieldValue.Club)?.clubId?.toString(),
            additionalInfo = (value as? TicketFieldValue.AdditionalInfo)?.text,
            promoId = (value as? TicketFieldValue.Promo)?.promoId,
            timeValue = (value as? TicketFieldValue.DateTime)?.timeMillis?.toString()
        )
}

package com.meldalor.tickets.commons.network.dto

import com.meldalor.coupon.api.domain.data.CouponInfo

/**
 * A ticket with everything it refers to: messages, documents, and the operations, coupons, clubs
 * and loyalty actions named in its fields. Times of operations are epoch seconds.
 */
class TicketObjectsDTO(
    val ticket: TicketDTO?,
    val messages: List<TicketMessageDTO>?,
    val documents: List<MessageDocumentDTO>?,
    val operations: List<Operation>?,
    val coupons: List<CouponInfo>?,
    val clubs: List<Club>?,
    val loyaltyActions: List<LoyaltyAction>?,
) {
    class Operation(
        val marker: String?,
        val operationId: Long,
        val saldoId: Long,
        val timeSeconds: Long,
        val kind: String,
        val sum: Double,
        val bonusSum: Double,
        val holdSum: Double,
    )

    class Club(
        val geoId: Int,
        val address: String,
    )

    class LoyaltyAction(
        val promoId: String,
        val title: String,
    )
}

package com.meldalor.tickets.api.domain

import com.meldalor.coupon.api.domain.data.CouponInfo

/**
 * A ticket together with everything attached to it; each list may be empty.
 */
data class FullTicket(
    /**
     * Основная информация о тикете
     */
    val ticket: Ticket,
    /**
     * Значения полей
     */
    val fields: List<TicketFieldValue>,
    /**
     * Сообщения
     */
    val messages: List<TicketMessage>,
    /**
     * Документы сообщений
     */
    val documents: List<MessageDocument>,
    /**
     * Операции
     */
    val operations: List<OperationInfo>,
    /**
     * Купоны
     */
    val coupons: List<CouponInfo>,
    /**
     * Клубы
     */
    val clubs: List<ClubInfo>,
    /**
     * Информация об акциях
     */
    val loyaltyActions: List<LoyaltyActionInfo>
)

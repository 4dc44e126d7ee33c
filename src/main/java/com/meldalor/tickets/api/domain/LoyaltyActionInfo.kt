package com.meldalor.tickets.api.domain

/**
 * Promo action that a ticket refers to by promoId.
 */
class LoyaltyActionInfo(
    /**
     * Идентификатор акции
     */
    val promoId: String,
    /**
     * Наименование акции
     */
    val title: String
)

/*
 * Pairs a promo id with its caption text.
 */
package com.meldalor.loyalty.commons.domain.data

data class PromoItem(
        val promoId: String,
        val caption: String
)

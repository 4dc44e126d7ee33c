/*
 * Reports whether adding a card is allowed, plus an optional reason.
 */
package com.meldalor.paymentsettings.api.domain.depositsettings.model

data class CardsInfo(
    val isAddAllowed: Boolean,
    val reasonMessage: String?,
)

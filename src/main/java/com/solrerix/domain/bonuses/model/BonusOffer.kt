/*
 * Immutable value for a single bonus offer, pairing its ids and title with BigDecimal amounts and
 * a nullable expiry in milliseconds.
 */
package com.solrerix.domain.bonuses.model

import java.math.BigDecimal

data class BonusOffer(
    val offerId: String,
    val bonusId: String,
    val title: String,
    val bonusMinDepositSum: BigDecimal,
    val bonusSum: BigDecimal,
    val expireTimeMillis: Long?,
)

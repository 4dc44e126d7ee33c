/*
 * Holds lists of favorite deposit and withdrawal sums as BigDecimal amounts.
 */
package com.meldalor.core.profile.api.domain.data

import java.math.BigDecimal

data class PaymentFavoriteSumsSettings(
    val favoriteDepositSum: List<BigDecimal>,
    val favoriteWithdrawSum: List<BigDecimal>
)

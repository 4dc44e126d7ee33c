/*
 * Holds one offer's identity and its optional bonus terms in a data class. Only offerId,
 * offerVersion and offerType are non-null; each bonus field may be absent.
 */
package com.meldalor.bonuses.impl.network.query

data class OfferInfo(
    val offerId: String,
    val offerVersion: String,
    val offerType: String,
    val bonusId: String?,
    val bonusSum: Long?,
    val expireTime: Long?,
    val bonusShortDescription: String?,
    val bonusFullDescription: String?,
    val bonusRulesUrl: String?,
    val offerText: String?,
    val bonusDepositCurrencyId: String?,
    val bonusMinDepositSum: Long?,
    val bonusFromDepositOrdinalNumber: Long?,
    val bonusToDepositOrdinalNumber: Long?,
)

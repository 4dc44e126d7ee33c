package com.meldalor.bonuses.impl.network.query

/**
 * Checks whether the offer has not been changed
 * @return true if the offer did not change, otherwise false
 */
internal fun OfferInfo.checkOfferDidNotChanged(): Boolean {
    // True only when every listed field is null; a single non-null field, even an empty string,
    // counts as a change.
    return  bonusId == null && bonusSum == null &&
            expireTime == null &&
            bonusShortDescription == null &&
            bonusFullDescription == null &&
            bonusRulesUrl == null &&
            offerText == null &&
            bonusDepositCurrencyId == null &&
            bonusMinDepositSum == null &&
            bonusFromDepositOrdinalNumber == null &&
            bonusToDepositOrdinalNumber == null
}

/*
 * Finds the promo id of the first loyalty progress whose bonusId equals the given reward id. The
 * progresses are fetched from the repository on every call.
 */
package com.solrerix.domain.loyalty.impl

import com.solrerix.core.common.data.Optional
import com.solrerix.core.common.ext.toOptional
import com.solrerix.data.loyalty.api.ILoyaltyRepository
import com.solrerix.domain.loyalty.api.IFindWinbackBonusPromoIDUC
import javax.inject.Inject

internal class FindWinbackBonusPromoIDUC @Inject constructor(
    private val loyaltyRepository: ILoyaltyRepository
) : IFindWinbackBonusPromoIDUC {

    override suspend fun invoke(rewardID: String): Optional<String> {
        // If several progresses share the bonusId, the first one wins; if none matches, the result
        // is an empty Optional.
        return loyaltyRepository.getProgresses()
            .progresses.firstOrNull { it.bonusId == rewardID }
            ?.promoId
            .toOptional()
    }
}

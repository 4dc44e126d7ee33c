/*
 * Looks up the promo id tied to a reward id, which may be absent.
 */
package com.solrerix.domain.loyalty.api

import com.solrerix.core.common.data.Optional

interface IFindWinbackBonusPromoIDUC {

    suspend operator fun invoke(rewardID: String): Optional<String>
}

/*
 * Finds the history coupon whose bonusBetId matches a reward id, using only the first emission of
 * the repository's free-bet coupon flow.
 */
package com.solrerix.domain.bonuses.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.core.common.data.None
import com.solrerix.core.common.data.Optional
import com.solrerix.core.common.ext.toOptional
import com.solrerix.data.history.api.IHistoryRepository
import com.solrerix.domain.bonuses.api.IFindHistoryCouponByBonusIDUC
import com.solrerix.domain.history.model.ExtendedCouponInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class FindHistoryCouponByBonusIDUC @Inject constructor(
    private val historyRepository: IHistoryRepository,
) : IFindHistoryCouponByBonusIDUC {

    /**
     * An error result and a flow that completes without emitting both give None, so callers cannot
     * tell a failed load from a missing coupon; on success the first matching coupon wins.
     */
    override suspend fun invoke(rewardID: String): Optional<ExtendedCouponInfo> =
        when (val result = historyRepository.getFreeBetCoupons().firstOrNull()) {

            is FResult.Success -> result.data
                .find { it.bonusBetId == rewardID }
                .toOptional()

            is FResult.Error,
            null,
            -> None
        }
}

/*
 * Declares a suspending lookup of extended history coupon info by reward ID, wrapped in Optional.
 */
package com.solrerix.domain.bonuses.api

import com.solrerix.core.common.data.Optional
import com.solrerix.domain.history.model.ExtendedCouponInfo

interface IFindHistoryCouponByBonusIDUC {
    suspend operator fun invoke(rewardID: String): Optional<ExtendedCouponInfo>
}

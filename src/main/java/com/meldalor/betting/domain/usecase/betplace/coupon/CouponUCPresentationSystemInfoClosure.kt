/*
 * Maps a coupon items data pack to system-bet info: Enabled with the item count and betsInSystem,
 * or Disabled.
 */
package com.meldalor.betting.domain.usecase.betplace.coupon

import com.meldalor.betting.domain.data.internal.CouponItemsDataPack
import com.meldalor.coupon.ui.vo.SystemInfoVO
import io.reactivex.functions.Function

internal object CouponUCPresentationSystemInfoClosure : Function<CouponItemsDataPack, SystemInfoVO> {
    override fun apply(couponItemDataPack: CouponItemsDataPack): SystemInfoVO =
        when {
            // This needs at least three items and a non-null betsInSystem b. For example, three
            // items give Enabled(3, b), while two items give Disabled whatever b is.
            couponItemDataPack.couponItems.size >= 3
                    && couponItemDataPack.betsInSystem != null ->
                SystemInfoVO.Enabled(
                    couponItemDataPack.couponItems.size,
                    couponItemDataPack.betsInSystem!!
                )
            else -> SystemInfoVO.Disabled
        }
}

/*
 * Builds one coupon item view object per bundle, in order, with CouponUcUtil.createCouponItemVO,
 * passing the data pack's selected composite quote ID.
 */
package com.meldalor.betting.domain.usecase.betplace.coupon

import com.meldalor.betting.domain.data.internal.CouponItemsDataPack
import com.meldalor.betting.domain.usecase.betplace.coupon.internal.CouponUcUtil
import com.meldalor.coupon.domain.data.CouponItemBundle
import com.meldalor.coupon.ui.vo.CouponItemVO
import io.reactivex.functions.BiFunction

class CouponUCSpecialInlinedCombineLatestClosure2
    : BiFunction<List<CouponItemBundle>, CouponItemsDataPack, List<CouponItemVO>> {
    override fun apply(
        couponItemBundles: List<CouponItemBundle>,
        couponItemsDataPack: CouponItemsDataPack
    ): List<CouponItemVO> =
        couponItemBundles.map {
            // Only the selected ID is read from the data pack, and the third argument is always
            // false here.
            CouponUcUtil.createCouponItemVO(
                it,
                couponItemsDataPack.selectedCouponItemCompositeQuoteID,
                false
            )
        }
}

/*
 * Builds the single-bet info view object from the first bundle only, through
 * BetUcUtil.createSingleBetInfo. An empty list throws NoSuchElementException.
 */
package com.meldalor.betting.domain.usecase.betplace.singlebet

import com.meldalor.betting.domain.usecase.betplace.core.internal.BetUcUtil
import com.meldalor.coupon.domain.data.CouponItemBundle
import com.meldalor.coupon.ui.vo.CouponItemVO
import io.reactivex.functions.Function

internal object SingleBetUCPresentationSingleBetInfoClosure2 :
    Function<List<CouponItemBundle>, CouponItemVO> {

    override fun apply(couponItemBundles: List<CouponItemBundle>) =
        BetUcUtil.createSingleBetInfo(couponItemBundles.first())
}

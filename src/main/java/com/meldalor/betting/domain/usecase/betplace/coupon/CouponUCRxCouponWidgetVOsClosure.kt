/*
 * Builds the coupon widget list by wrapping each coupon item view object in an Item, keeping
 * order.
 */
package com.meldalor.betting.domain.usecase.betplace.coupon

import com.meldalor.coupon.ui.vo.CouponItemVO
import com.meldalor.coupon.ui.vo.CouponWidgetItemVO
import io.reactivex.functions.Function

internal object CouponUCRxCouponWidgetVOsClosure : Function<List<CouponItemVO>, List<CouponWidgetItemVO>> {
    override fun apply(couponItemVOs: List<CouponItemVO>): List<CouponWidgetItemVO> =
        if (couponItemVOs.isEmpty())
            /**
             * An empty coupon still yields one entry, the placeholder, so the widget list is never
             * empty.
             */
            listOf(CouponWidgetItemVO.EmptyCouponPlaceholder)
        else
            couponItemVOs.map { CouponWidgetItemVO.Item(it) }
}

/*
 * Packs the coupon items, coupon type and system-bet properties into one CouponBuilderData, as an
 * RxJava Function3 so three values become one.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.SystemBetProperties
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.sdk.bet.model.CouponType

import io.reactivex.functions.Function3

internal object BaseBettableViewModelBuildCouponClosure : Function3<List<CouponItemVO>, CouponType, SystemBetProperties, CouponBuilderData> {
    override fun apply(items: List<CouponItemVO>, couponType: CouponType, system: SystemBetProperties) =
            CouponBuilderData(items, couponType, system)
}

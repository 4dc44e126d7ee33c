/*
 * Turns a coupon data pack into a string of share parameters by passing its system size, stake
 * value and coupon items to CouponSharingLinkFormatter, for use as an RxJava map step.
 */
package com.meldalor.betting.domain.usecase.betplace.coupon

import com.meldalor.betting.domain.data.internal.CouponItemsDataPack
import com.meldalor.couponsharing.ui.util.CouponSharingLinkFormatter

import io.reactivex.functions.Function

internal object CouponUCRxShareCouponParamsClosure :
    Function<CouponItemsDataPack, String> {

    override fun apply(dataPack: CouponItemsDataPack): String {
        return CouponSharingLinkFormatter.formShareCouponParams(
            betSystem = dataPack.betsInSystem,
            stake = dataPack.stakeData.stake?.value,
            couponItems = dataPack.couponItems
        )
    }
}

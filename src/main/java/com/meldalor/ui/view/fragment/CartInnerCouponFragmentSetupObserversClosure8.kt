/*
 * Combines a bet status and two coupon item lists into one BetUpdateDTO, serving as an RxJava
 * three-source combiner. The arguments keep their order: status, coupon items, then on-bet items.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.dto.BetUpdateDTO
import com.meldalor.data.vo.CouponItemVO

import io.reactivex.functions.Function3

object CartInnerCouponFragmentSetupObserversClosure8 :
    Function3<IBetController.Status, List<CouponItemVO>, List<CouponItemVO>, BetUpdateDTO> {
    override fun apply(
        betStatus: IBetController.Status,
        couponItems: List<CouponItemVO>,
        onBetCouponItems: List<CouponItemVO>
    ) =
        BetUpdateDTO(
            betStatus,
            couponItems,
            onBetCouponItems
        )
}

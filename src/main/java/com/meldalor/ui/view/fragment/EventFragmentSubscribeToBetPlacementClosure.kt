/*
 * Zips a bet status with the current coupon items into one pair, so a single downstream consumer
 * receives both together unchanged.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.BiFunction

internal object EventFragmentSubscribeToBetPlacementClosure : BiFunction<IBetController.Status, List<CouponItemVO>, Pair<IBetController.Status, List<CouponItemVO>>> {

    override fun apply(betStatus: IBetController.Status, couponItems: List<CouponItemVO>): Pair<IBetController.Status, List<CouponItemVO>> =
            Pair(betStatus, couponItems)
}

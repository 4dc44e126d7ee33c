/*
 * Pairing function for RxJava that joins a bet status with the coupon items combined with it,
 * giving the Pair that the bet-status handler takes.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.BiFunction

internal object LineDisciplinesPagerFragmentSetupObserversClosure: BiFunction<IBetController.Status, List<CouponItemVO>, Pair<IBetController.Status, List<CouponItemVO>>> {
    override fun apply(betStatus: IBetController.Status, couponItems: List<CouponItemVO>): Pair<IBetController.Status, List<CouponItemVO>> = betStatus to couponItems
}

/*
 * Combines a bet status and the current coupon items into one pair, for an RxJava operator that
 * merges two streams into a single emission.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.BiFunction

internal object LineEventsPagerFragmentSetupObserversClosure : BiFunction<IBetController.Status, List<CouponItemVO>, Pair<IBetController.Status, List<CouponItemVO>>> {
    override fun apply(betStatus: IBetController.Status, couponItems: List<CouponItemVO>): Pair<IBetController.Status, List<CouponItemVO>> {
        return Pair(betStatus, couponItems)
    }
}

/*
 * Pairs a bet status with a coupon item list into an androidx Pair, status first and list second,
 * so both values travel on as one item.
 */
package com.meldalor.ui.viewmodel.impl

import androidx.core.util.Pair

import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.vo.CouponItemVO

import io.reactivex.functions.BiFunction

object BaseBettableViewModelClosure7 : BiFunction<IBetController.Status, List<CouponItemVO>,
        Pair<IBetController.Status, List<CouponItemVO>>> {

    override fun apply(betStatus: IBetController.Status, coupons: List<CouponItemVO>) = Pair(betStatus, coupons)
}

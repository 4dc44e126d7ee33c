/*
 * True when the first two coupon types differ; fewer than two elements throws.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.sdk.bet.model.CouponType

import io.reactivex.functions.Function

object BaseBettableViewModelClosure3 : Function<List<CouponType>, Boolean> {

    override fun apply(it: List<CouponType>) = it[0] != it[1]
}

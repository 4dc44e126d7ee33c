/*
 * Turns each coupon builder into a Coupon by calling its build method.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.sdk.bet.model.Coupon

import io.reactivex.functions.Function

object BaseBettableViewModelClosure13 : Function<Coupon.Builder, Coupon> {

    override fun apply(it: Coupon.Builder) = it.build()
}

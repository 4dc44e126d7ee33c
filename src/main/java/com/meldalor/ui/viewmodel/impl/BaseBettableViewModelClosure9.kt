/*
 * Maps a coupon builder to its hashCode, so results follow Coupon.Builder's own hashCode.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.sdk.bet.model.Coupon

import io.reactivex.functions.Function

object BaseBettableViewModelClosure9 : Function<Coupon.Builder, Int> {

    override fun apply(it: Coupon.Builder) = it.hashCode()
}

/*
 * Packs a coupon builder and a boolean flag into an androidx Pair, with the builder first and the
 * flag second.
 */
package com.meldalor.ui.viewmodel.impl

import androidx.core.util.Pair

import com.meldalor.sdk.bet.model.Coupon

import io.reactivex.functions.BiFunction

object BaseBettableViewModelClosure14 : BiFunction<Coupon.Builder, Boolean, Pair<Coupon.Builder, Boolean>> {

    override fun apply(coupon: Coupon.Builder, flag: Boolean) = Pair(coupon, flag)
}

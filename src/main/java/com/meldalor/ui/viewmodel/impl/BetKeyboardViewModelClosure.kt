/*
 * Reports whether a coupon item list is non-empty, for use as an RxJava filter.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.CouponItemVO

import io.reactivex.functions.Predicate

object BetKeyboardViewModelClosure: Predicate<List<CouponItemVO>> {
    override fun test(it: List<CouponItemVO>) = it.isNotEmpty()
}

/*
 * Rx filter predicate that lets a coupon item list pass only when it holds at least one element.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Predicate

internal object SingleBetViewModelClosure11: Predicate<List<CouponItemVO>> {
    override fun test(it: List<CouponItemVO>) = it.isNotEmpty()
}

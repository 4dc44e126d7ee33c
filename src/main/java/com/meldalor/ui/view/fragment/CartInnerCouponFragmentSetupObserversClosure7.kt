/*
 * Lets an RxJava stream pass only non-empty coupon item lists and drops empty ones.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.vo.CouponItemVO

import io.reactivex.functions.Predicate

object CartInnerCouponFragmentSetupObserversClosure7 : Predicate<List<CouponItemVO>> {
    override fun test(it: List<CouponItemVO>): Boolean {
        return it.isNotEmpty()
    }
}

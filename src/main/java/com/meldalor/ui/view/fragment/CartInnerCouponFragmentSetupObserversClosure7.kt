package com.meldalor.ui.view.fragment

import com.meldalor.data.vo.CouponItemVO

import io.reactivex.functions.Predicate

/**
 * Lets only non-empty coupon item lists through, so an empty list never reaches the code
 * downstream.
 */
object CartInnerCouponFragmentSetupObserversClosure7 : Predicate<MutableList<CouponItemVO>> {
    override fun test(it: MutableList<CouponItemVO>): Boolean {
        return it.isNotEmpty()
    }
}

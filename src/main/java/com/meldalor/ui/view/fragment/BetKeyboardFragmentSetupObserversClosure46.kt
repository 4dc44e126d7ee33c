/*
 * Maps the coupon item list to its count, so an empty coupon yields 0.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.vo.CouponItemVO

import io.reactivex.functions.Function

internal object BetKeyboardFragmentSetupObserversClosure46: Function<List<CouponItemVO>, Int> { override fun apply(t: List<CouponItemVO>) = t.size }

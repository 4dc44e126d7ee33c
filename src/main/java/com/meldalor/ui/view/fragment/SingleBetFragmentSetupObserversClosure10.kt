/*
 * Predicate that passes only non-empty coupon item lists, so empty lists are dropped.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Predicate

internal object SingleBetFragmentSetupObserversClosure10 : Predicate<List<CouponItemVO>> {

	override fun test(it: List<CouponItemVO>) = it.isNotEmpty()

}

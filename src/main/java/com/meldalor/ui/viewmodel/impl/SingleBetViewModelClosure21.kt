/*
 * Filter predicate that rejects empty coupon item lists and passes lists of one or more items.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Predicate

internal object SingleBetViewModelClosure21: Predicate<List<CouponItemVO>> {
    override fun test(it: List<CouponItemVO>) = it.isNotEmpty()
}

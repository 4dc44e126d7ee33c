/*
 * Predicate passing coupon item lists that contain at least one item and dropping empty ones.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Predicate

internal object SingleBetViewModelSaveQuoteClosure3: Predicate<List<CouponItemVO>> {
    override fun test(it: List<CouponItemVO>) = it.isNotEmpty()
}

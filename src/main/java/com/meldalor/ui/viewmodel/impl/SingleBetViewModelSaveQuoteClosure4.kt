/*
 * Returns the first coupon item; first() throws NoSuchElementException on an empty list, so input
 * must be non-empty.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Function
import kotlin.collections.first

internal object SingleBetViewModelSaveQuoteClosure4: Function<List<CouponItemVO>, CouponItemVO> {
    override fun apply(it: List<CouponItemVO>) = it.first()
}

/*
 * Takes the first item of a coupon list; an empty list makes first() throw NoSuchElementException,
 * so input must be non-empty.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Function
import kotlin.collections.first

internal object SingleBetViewModelClosure22: Function<List<CouponItemVO>, CouponItemVO> {
    override fun apply(it: List<CouponItemVO>) = it.first()
}

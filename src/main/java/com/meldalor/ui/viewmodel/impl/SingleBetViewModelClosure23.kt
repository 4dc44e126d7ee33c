/*
 * Maps a coupon item to its Int quoteId field.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Function

internal object SingleBetViewModelClosure23: Function<CouponItemVO, Int> {
    override fun apply(it: CouponItemVO) = it.quoteId
}

/*
 * Maps a coupon item to its Int eventId field rather than its quoteId.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Function

internal object SingleBetViewModelSaveQuoteClosure5: Function<CouponItemVO, Int> {
    override fun apply(it: CouponItemVO) = it.eventId
}

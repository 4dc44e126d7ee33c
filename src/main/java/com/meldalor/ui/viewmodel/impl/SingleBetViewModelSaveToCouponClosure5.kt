/*
 * Maps a coupon item to its integer eventId for the next step of the chain.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Function

internal object SingleBetViewModelSaveToCouponClosure5 : Function<CouponItemVO, Int> {

    override fun apply(couponItem: CouponItemVO): Int {
        return couponItem.eventId
    }
}

/*
 * A stateless RxJava mapping Function that turns each coupon bet info domain state into its view
 * object through BetStateMapper's overload for that type.
 */
package com.meldalor.betting2.ui.delegate

import com.meldalor.betting2.domain.data.CouponBetInfoState
import com.meldalor.betting2.ui.mapper.BetStateMapper
import com.meldalor.betting2.ui.widget.CouponBetInfoStateVO

import io.reactivex.functions.Function

internal object BottomSheetBetVMDelegateSubscribeToClosure15 : Function<CouponBetInfoState, CouponBetInfoStateVO> {
    override fun apply(t: CouponBetInfoState): CouponBetInfoStateVO {
        return BetStateMapper.map(t)
    }
}

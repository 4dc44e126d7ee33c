/*
 * A stateless RxJava mapping Function that turns each coupon mode bar domain state into its view
 * object through BetStateMapper.
 */
package com.meldalor.betting2.ui.delegate

import com.meldalor.betting2.domain.data.CouponModeBarState
import com.meldalor.betting2.ui.mapper.BetStateMapper
import com.meldalor.betting2.ui.widget.CouponModeBarStateVO

import io.reactivex.functions.Function

internal object BottomSheetBetVMDelegateSubscribeToClosure9 : Function<CouponModeBarState, CouponModeBarStateVO> {

    /**
     * If the mapper returns null, the !! throws NullPointerException, and the stream ends through
     * its error path.
     */
    override fun apply(state: CouponModeBarState): CouponModeBarStateVO {
        // A non-null state always maps to a view object.
        return BetStateMapper.map(state)!!
    }
}

package com.meldalor.history.domain.usecase

import com.meldalor.data.resource.Resource
import com.meldalor.history.domain.usecase.internal.CouponHistoryUcUtil

import io.reactivex.functions.BiFunction

/**
 * [BiFunction] implementation to join boolean value and [Resource]
 * created using [CouponHistoryUcUtil.createCouponHistoryState].
 */
class CouponHistoryUCSpecialInlinedCombineLatestClosure<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    /**
     * Arguments are cast unchecked, so T1 must be Boolean and T2 a Resource of CouponHistoryItemBatch;
     * note the argument order is swapped when passed to createCouponHistoryState.
     */
    override fun apply(isReadyToInteract: T1, couponHistoryFetch: T2): R =
            @Suppress("UNCHECKED_CAST")
            CouponHistoryUcUtil.createCouponHistoryState(
                    couponHistoryFetch as Resource<CouponHistoryUC.CouponHistoryItemBatch>,
                    isReadyToInteract as Boolean
            ) as R
}

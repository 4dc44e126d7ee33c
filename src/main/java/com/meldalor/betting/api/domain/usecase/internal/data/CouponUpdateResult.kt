/*
 * Models a coupon update outcome as either Success or Error, so a when expression over it must
 * handle both cases.
 */
package com.meldalor.betting.api.domain.usecase.internal.data

import com.meldalor.core.api.data.IErrorData
import com.meldalor.coupon.api.domain.data.CouponItem
import com.meldalor.coupon.commons.network.data.BetDTO

sealed class CouponUpdateResult {
    /**
     * Of the Success fields, only system may be null.
     */
    data class Success(
        val bets: List<BetDTO>,
        val couponItems: List<CouponItem>,
        val system: Int?,
        val isRestrictionFree: Boolean
    ) : CouponUpdateResult()

    data class Error(
        val errorData: IErrorData
    ) : CouponUpdateResult()
}

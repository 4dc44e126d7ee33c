/*
 * Response to the previous-coupons query, returning coupons, a hasMoreData flag and a new
 * lastSequenceId.
 */
package com.solrerix.bets.impl.network.query

import com.solrerix.bets.impl.network.dto.CouponDTO
import com.meldalor.core.session.api.network.response.BaseResponse

data class GetPrevCouponsResponse(
    val coupons: List<CouponDTO>,
    val hasMoreData: Boolean,
    val lastSequenceId: String
) : BaseResponse()

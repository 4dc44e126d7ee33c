/*
 * Response to the last-coupons query, returning coupons, hasMoreData and both cursors,
 * lastSequenceId and lastMaxLoadedVersion, which the other coupon requests take as fields.
 */
package com.solrerix.bets.impl.network.query

import com.solrerix.bets.impl.network.dto.CouponDTO
import com.meldalor.core.session.api.network.response.BaseResponse

data class GetLastCouponsResponse(
    val coupons: List<CouponDTO>,
    val hasMoreData: Boolean,
    val lastSequenceId: String,
    val lastMaxLoadedVersion: String
) : BaseResponse()

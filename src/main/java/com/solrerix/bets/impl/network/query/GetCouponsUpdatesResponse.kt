/*
 * Response to the updates query, returning coupons, a hasMoreData flag and a lastMaxLoadedVersion
 * matching the request field of that name.
 */
package com.solrerix.bets.impl.network.query

import com.solrerix.bets.impl.network.dto.CouponDTO
import com.meldalor.core.session.api.network.response.BaseResponse

data class GetCouponsUpdatesResponse(
    val coupons: List<CouponDTO>,
    val hasMoreData: Boolean,
    val lastMaxLoadedVersion: String
) : BaseResponse()

/*
 * Response to the coupon result query carrying betDelay and the coupon; isError is true when the
 * inherited result equals "error", ignoring case.
 */
package com.meldalor.betting.commons.network.query

import com.meldalor.betting.api.network.data.IncomingCoupon
import com.meldalor.core.session.api.network.response.BaseResponse
import java.io.Serializable

class CouponResultResponse(
    val betDelay: Long,
    val coupon: IncomingCoupon
) : BaseResponse(), Serializable {

    val isError get() = result.equals("error", ignoreCase = true)
}

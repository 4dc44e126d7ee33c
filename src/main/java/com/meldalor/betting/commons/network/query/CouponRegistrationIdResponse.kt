/*
 * Response to the request id query, carrying the requestId later used to register the coupon.
 */
package com.meldalor.betting.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import java.io.Serializable

class CouponRegistrationIdResponse(
    val requestId: Long
) : BaseResponse(), Serializable

/*
 * Stake limits response. min and max are the received values divided by 100, for example 250
 * becomes 2.5, and they are computed on every read.
 */
package com.meldalor.betting.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CouponLimitsResponse(
    @SerializedName("min") private val _min: Double,
    @SerializedName("max") private val _max: Double
) : BaseResponse(), Serializable {

    val min get() = _min / 100

    val max get() = _max / 100
}

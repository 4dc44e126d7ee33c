/*
 * Request body for selling a coupon: next to the BaseRequestBody fields it sends requestId, the
 * marker as regId, the sum as sellSum, and flexSum. The private properties exist only to be
 * serialized.
 */
package com.meldalor.coupon.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody
import com.google.gson.annotations.SerializedName

class CouponSellRequest(
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    private val requestId: Long,
    @SerializedName("regId") private val marker: Long,
    @SerializedName("sellSum") private val sum: Double,
    private val flexSum: String
) : BaseRequestBody(clientId, fsid, deviceInfo)

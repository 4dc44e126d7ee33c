/*
 * Request body for the stake limits query: client id, fsid and device info passed to
 * BaseRequestBody, either id possibly null, plus the coupon.
 */
package com.meldalor.betting.commons.network.query

import com.meldalor.betting.api.network.data.Coupon
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class CouponLimitsRequest(
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    private val coupon: Coupon
) : BaseRequestBody(clientId, fsid, deviceInfo)

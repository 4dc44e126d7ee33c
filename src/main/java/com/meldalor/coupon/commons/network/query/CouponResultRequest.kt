/*
 * Request body that asks for the outcome of an earlier operation by its requestId, on top of the
 * clientId, fsid and device fields of BaseRequestBody.
 */
package com.meldalor.coupon.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class CouponResultRequest(
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    val requestId: Long
) : BaseRequestBody(clientId, fsid, deviceInfo)

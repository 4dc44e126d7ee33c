/*
 * Request body for the coupon result query. It carries the BaseRequestBody fields, the requestId
 * being asked about, and the client id repeated inside a private Client wrapper.
 */
package com.meldalor.betting.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class CouponResultRequest(
    clientId: Long,
    fsid: String,
    deviceInfo: IDeviceInfo,
    @Suppress("unused") private val requestId: Long
) : BaseRequestBody(clientId, fsid, deviceInfo) {

    @Suppress("unused")
    private class Client(private val id: Long)

    @Suppress("unused")
    private val client = Client(clientId)
}

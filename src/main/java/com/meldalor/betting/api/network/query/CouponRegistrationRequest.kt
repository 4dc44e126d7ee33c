/*
 * Builds the body of a coupon registration request, adding a request id, the coupon and the client
 * id wrapped in its own object.
 */
package com.meldalor.betting.api.network.query

import com.meldalor.betting.api.network.data.Coupon
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class CouponRegistrationRequest(
    clientId: Long,
    fsid: String,
    deviceInfo: IDeviceInfo,
    private val requestId: Long,
    private val coupon: Coupon,
) : BaseRequestBody(clientId, fsid, deviceInfo) {

    /**
     * Repeats clientId inside a nested object that has a single id field.
     */
    private val client = Client(clientId)

    private class Client(private val id: Long)

}

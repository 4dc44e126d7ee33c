/*
 * Request body for registering a coupon, adding a request id, the coupon and a Client wrapper to
 * the base body built from clientId, fsid and device info.
 */
package com.meldalor.superexpress.impl.fon.network.query

import com.meldalor.betting.api.network.data.Coupon
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class SuperexpressCouponRegistrationRequest(clientId: Long,
                                            fsid: String,
                                            deviceInfo: IDeviceInfo,
                                            private val requestId: Long,
                                            private val coupon: Coupon) : BaseRequestBody(clientId, fsid, deviceInfo) {

    /**
     * Holds the same clientId the base body receives, wrapped as an object with a single id field.
     */
    private val client: Client

    init {
        this.client = Client(clientId)
    }

    /**
     * Private wrapper around one id.
     */
    private class Client(private val id: Long)
}

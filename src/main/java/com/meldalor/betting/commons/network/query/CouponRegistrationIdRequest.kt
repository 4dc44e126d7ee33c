/*
 * Request body asking for a request id. Besides the BaseRequestBody fields, it holds the client id
 * a second time inside a private Client wrapper.
 */
package com.meldalor.betting.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class CouponRegistrationIdRequest(clientId: Long, fsid: String, deviceInfo: IDeviceInfo) :
    BaseRequestBody(clientId, fsid, deviceInfo) {

    @Suppress("unused")
    private class Client(private val id: Long)

    @Suppress("unused")
    private val client = Client(clientId)
}

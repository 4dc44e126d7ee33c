/*
 * Request body asking for one process's state; unlike the cancel request, clientId may be null
 * here.
 */
package com.meldalor.process.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class GetProcessStateRequest(
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    val processId: String
) :
    BaseRequestBody(
        clientId,
        fsid,
        deviceInfo
    )

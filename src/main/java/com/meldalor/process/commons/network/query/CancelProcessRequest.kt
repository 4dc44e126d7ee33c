/*
 * Request body for cancelling a process: the shared BaseRequestBody fields plus a required,
 * non-null processId.
 */
package com.meldalor.process.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class CancelProcessRequest(
    clientId: Long,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    val processId: String
) :
    BaseRequestBody(
        clientId,
        fsid,
        deviceInfo
    )

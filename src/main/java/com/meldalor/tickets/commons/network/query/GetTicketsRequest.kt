/*
 * Request body whose only own field is fromVersion. It names no ticket and forwards the rest to
 * BaseRequestBody.
 */
package com.meldalor.tickets.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class GetTicketsRequest(
    val fromVersion: String,
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo
) : BaseRequestBody(clientId, fsid, deviceInfo)

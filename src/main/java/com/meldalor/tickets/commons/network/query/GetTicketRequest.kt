/*
 * Request body for one ticketId together with a fromVersion string. clientId, fsid and deviceInfo
 * are forwarded to BaseRequestBody.
 */
package com.meldalor.tickets.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class GetTicketRequest(
    val ticketId: String,
    val fromVersion: String,
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo
) : BaseRequestBody(
    clientId,
    fsid,
    deviceInfo
)

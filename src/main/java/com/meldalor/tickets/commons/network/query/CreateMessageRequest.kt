/*
 * Request body pairing a ticketId with messageText. clientId, fsid and deviceInfo are only
 * forwarded to BaseRequestBody and are not stored here.
 */
package com.meldalor.tickets.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class CreateMessageRequest(
    val ticketId: String,
    val messageText: String,
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo
) : BaseRequestBody(
    clientId,
    fsid,
    deviceInfo
)

/*
 * Request body naming a ticketId and a messageId, not message text. clientId, fsid and deviceInfo
 * are forwarded to BaseRequestBody.
 */
package com.meldalor.tickets.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class SendMessageRequest(
    val ticketId: String,
    val messageId: String,
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo
) : BaseRequestBody(
    clientId,
    fsid,
    deviceInfo
)

/*
 * Request body naming a ticketId and a messageId. clientId, fsid and deviceInfo are only forwarded
 * to BaseRequestBody.
 */
package com.meldalor.tickets.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class DeleteMessageRequest(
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

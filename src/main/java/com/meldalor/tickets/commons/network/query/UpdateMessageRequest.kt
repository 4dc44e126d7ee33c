/*
 * Request body that edits one message, picked by ticketId and messageId, with its new text; the
 * client id, fsid and device info go to BaseRequestBody.
 */
package com.meldalor.tickets.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class UpdateMessageRequest(
    val ticketId: String,
    val messageId: String,
    val messageText: String,
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo
) : BaseRequestBody(clientId, fsid, deviceInfo)

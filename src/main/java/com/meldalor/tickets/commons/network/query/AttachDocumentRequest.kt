/*
 * Request body naming a ticketId and a messageId. clientId, fsid and deviceInfo pass straight to
 * BaseRequestBody, so toMap adds only these two ids as entries.
 */
package com.meldalor.tickets.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class AttachDocumentRequest(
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

/*
 * Request body naming a document by three ids: ticketId, messageId and documentId. The remaining
 * constructor arguments go to BaseRequestBody.
 */
package com.meldalor.tickets.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class DeleteDocumentRequest(
    val ticketId: String,
    val messageId: String,
    val documentId: String,
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo
) : BaseRequestBody(
    clientId,
    fsid,
    deviceInfo
)

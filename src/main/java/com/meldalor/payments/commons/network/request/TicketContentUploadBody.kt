/*
 * Request body carrying one named file as a base64 string, plus the client, fsid and device values
 * passed to BaseRequestBody.
 */
package com.meldalor.payments.commons.network.request

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class TicketContentUploadBody(
        clientId: Long?,
        fsid: String?,
        deviceInfo: IDeviceInfo,
        val name: String,
        val base64: String
) : BaseRequestBody(clientId, fsid, deviceInfo)

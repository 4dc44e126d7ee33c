/*
 * Request body for a content download that carries only the client id, fsid and device info handed
 * to BaseRequestBody.
 */
package com.meldalor.tickets.commons.network.support.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

internal class TicketContentDownloadRequest internal constructor(
        clientId: Long?,
        fsid: String?,
        deviceInfo: IDeviceInfo

) : BaseRequestBody(clientId, fsid, deviceInfo)

/*
 * Session limits query that carries only the shared BaseRequestBody fields; fsid may be null.
 */
package com.meldalor.core.client.impl.fon.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

internal class GetSessionLimitsRequest(
    clientId: Long,
    fsid: String?,
    deviceInfo: IDeviceInfo
) : BaseRequestBody(
    clientId,
    fsid,
    deviceInfo
)

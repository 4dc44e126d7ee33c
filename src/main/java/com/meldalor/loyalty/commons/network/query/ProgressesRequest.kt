/*
 * Request body for the progress list, carrying an includeInactive flag and optional promoId ahead
 * of the clientId, fsid and deviceInfo passed to BaseRequestBody.
 */
package com.meldalor.loyalty.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class ProgressesRequest(
    val includeInactive: Boolean,
    val promoId: String?,
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo
) : BaseRequestBody(clientId, fsid, deviceInfo)

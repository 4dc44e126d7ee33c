/*
 * Request body for the available actions query: two flags and an optional promoId, plus clientId,
 * fsid and deviceInfo handed to BaseRequestBody.
 */
package com.meldalor.loyalty.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class AvailableActionsRequest(
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    val includeWelcomeViewInfo: Boolean,
    val includeProgressViewInfo: Boolean,
    val promoId: String?
) : BaseRequestBody(clientId, fsid, deviceInfo)

/*
 * Request body for the token call, which carries the client ID, fsid and device info through
 * BaseRequestBody.
 */
package com.meldalor.feature.chat.commons.network.dto

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

internal class ZendeskTokenRequest(
    clientId: Long,
    fsid: String?,
    deviceInfo: IDeviceInfo,
) : BaseRequestBody(clientId, fsid, deviceInfo)

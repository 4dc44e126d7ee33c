/*
 * Sends limits in the short form, each with a non-null kind and minute total; the matching
 * response returns full SessionLimitDTO entries.
 */
package com.meldalor.core.client.impl.fon.network.query

import com.meldalor.core.client.impl.fon.network.dto.SessionLimitShortDTO
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

internal class SetSessionLimitsRequest(
    clientId: Long,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    val limits: List<SessionLimitShortDTO>
) : BaseRequestBody(
    clientId,
    fsid,
    deviceInfo
)

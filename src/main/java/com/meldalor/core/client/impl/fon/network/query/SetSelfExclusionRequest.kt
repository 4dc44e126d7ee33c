/*
 * Self-exclusion request: a required exclusion time string and an optional comment, on top of the
 * shared body fields.
 */
package com.meldalor.core.client.impl.fon.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

internal class SetSelfExclusionRequest(
    clientId: Long,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    val exclusionTime: String,
    val comment: String?
) : BaseRequestBody(
    clientId,
    fsid,
    deviceInfo
)

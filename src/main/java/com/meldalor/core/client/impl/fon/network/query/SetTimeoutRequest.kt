/*
 * Timeout request; timeOutSeconds defaults to null, so callers may omit it.
 */
package com.meldalor.core.client.impl.fon.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

internal class SetTimeoutRequest(
    clientId: Long,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    val timeOutSeconds: Int? = null
) : BaseRequestBody(
    clientId,
    fsid,
    deviceInfo
)

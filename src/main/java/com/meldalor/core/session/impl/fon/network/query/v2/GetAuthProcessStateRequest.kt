/*
 * Request body asking for the state of the auth process named by processId; unlike its siblings,
 * processId comes first, so positional calls must follow that order.
 */
package com.meldalor.core.session.impl.fon.network.query.v2

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

internal class GetAuthProcessStateRequest(
    val processId: String,
    lang: String,
    deviceInfo: IDeviceInfo
) : BaseRequestBody(
    lang = lang,
    deviceInfo = deviceInfo
)

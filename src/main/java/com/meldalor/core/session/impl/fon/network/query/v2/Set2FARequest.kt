/*
 * Request body that sets methodName as the second-factor method for the auth process named by
 * processId, with lang and deviceInfo.
 */
package com.meldalor.core.session.impl.fon.network.query.v2

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

internal class Set2FARequest(
    deviceInfo: IDeviceInfo,
    lang: String,
    val processId: String,
    val methodName: String
) : BaseRequestBody(
    lang = lang,
    deviceInfo = deviceInfo
)

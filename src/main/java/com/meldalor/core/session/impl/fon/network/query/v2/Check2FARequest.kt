/*
 * Request body sending a second-factor code for the auth process named by processId, with lang and
 * deviceInfo for BaseRequestBody.
 */
package com.meldalor.core.session.impl.fon.network.query.v2

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

internal class Check2FARequest(
    deviceInfo: IDeviceInfo,
    lang: String,
    val processId: String,
    val code: String
) : BaseRequestBody(
    lang = lang,
    deviceInfo = deviceInfo
)

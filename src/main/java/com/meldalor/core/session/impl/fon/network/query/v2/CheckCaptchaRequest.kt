/*
 * Request body pairing captchaId and captchaInfo with the auth process named by processId, plus
 * lang and deviceInfo for BaseRequestBody.
 */
package com.meldalor.core.session.impl.fon.network.query.v2

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

internal class CheckCaptchaRequest(
    deviceInfo: IDeviceInfo,
    lang: String,
    val processId: String,
    val captchaId: String,
    val captchaInfo: String
) : BaseRequestBody(
    lang = lang,
    deviceInfo = deviceInfo
)

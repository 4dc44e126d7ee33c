/*
 * Phone and email are both nullable, nothing here requires either; captchaId and captchaInfo are
 * required; other arguments go to BaseRequestBody.
 */
package com.solrerix.data.password_recovery.impl.queries.request

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class CreateProcessWithCaptchaRequest(
    lang: String,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    val phone: String?,
    val email: String?,
    val captchaId: String,
    val captchaInfo: String
) : BaseRequestBody(null, fsid, deviceInfo, lang)

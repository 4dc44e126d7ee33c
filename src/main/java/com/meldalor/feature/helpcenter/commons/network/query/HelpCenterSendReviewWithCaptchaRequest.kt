/*
 * Request body for a review that carries a captcha id and captcha info in place of a device id,
 * besides the post and text.
 */
package com.meldalor.feature.helpcenter.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class HelpCenterSendReviewWithCaptchaRequest(
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    private val post: String,
    private val text: String,
    private val captchaId: String,
    private val captchaInfo: String,
) : BaseRequestBody(clientId, fsid, deviceInfo)

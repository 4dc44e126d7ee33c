/*
 * Request body carrying free text about one post, together with a device id string and the base
 * fields.
 */
package com.meldalor.feature.helpcenter.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class HelpCenterSendReviewRequest(
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    private val deviceId: String,
    private val post: String,
    private val text: String,
) : BaseRequestBody(clientId, fsid, deviceInfo)

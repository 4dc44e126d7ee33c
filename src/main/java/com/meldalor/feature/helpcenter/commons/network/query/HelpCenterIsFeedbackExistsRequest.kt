/*
 * Request body asking whether feedback already exists for one post. It carries a device id string
 * in addition to the base fields.
 */
package com.meldalor.feature.helpcenter.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class HelpCenterIsFeedbackExistsRequest(
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    private val deviceId: String,
    private val post: String,
) : BaseRequestBody(clientId, fsid, deviceInfo)

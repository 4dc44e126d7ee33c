/*
 * Request body recording whether a post was useful. It is sent with a device id string and the
 * base clientId, fsid and device fields.
 */
package com.meldalor.feature.helpcenter.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class HelpCenterSendFeedbackRequest(
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    private val deviceId: String,
    private val post: String,
    private val useful: Boolean,
) : BaseRequestBody(clientId, fsid, deviceInfo)

package com.meldalor.feature.inappmessaging.impl.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

internal class GetUnreadMessagesFromVersionRequestBody(
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    val fromVersion: String?,
    val maxCount: Int?
) : BaseRequestBody(clientId, fsid, deviceInfo)

package com.meldalor.feature.inappmessaging.impl.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

internal class MarkMessagesAsShownRequestBody(
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    val messageIdList: List<String>
) : BaseRequestBody(clientId, fsid, deviceInfo)

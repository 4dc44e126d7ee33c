/*
 * Request body for using one bonus: forwards clientId, fsid and deviceInfo to BaseRequestBody and
 * adds bonusId.
 */
package com.meldalor.bonuses.impl.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class UseBonusRequest(
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    val bonusId: String
) : BaseRequestBody(clientId, fsid, deviceInfo)

/*
 * Bonuses request body with no fields of its own; it passes clientId, fsid, deviceInfo and lang to
 * BaseRequestBody unchanged.
 */
package com.meldalor.bonuses.impl.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

internal class GetBonusesRequest(
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    lang: String?
) : BaseRequestBody(clientId, fsid, deviceInfo, lang)

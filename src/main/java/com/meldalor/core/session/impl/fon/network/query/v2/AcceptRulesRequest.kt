/*
 * Request body for accepting rules in the auth process named by processId; it passes only lang and
 * deviceInfo to BaseRequestBody, with no clientId or fsid.
 */
package com.meldalor.core.session.impl.fon.network.query.v2

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

internal class AcceptRulesRequest(
    deviceInfo: IDeviceInfo,
    lang: String,
    val processId: String
) : BaseRequestBody(
    lang = lang,
    deviceInfo = deviceInfo
)

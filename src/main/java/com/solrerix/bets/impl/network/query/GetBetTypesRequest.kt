/*
 * Request body for the bet-types query: clientId, fsid, deviceInfo and lang go to BaseRequestBody,
 * while deviceId and fromVersion are kept as this class's own fields.
 */
package com.solrerix.bets.impl.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

internal class GetBetTypesRequest(
    clientId: Long,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    lang: String,
    val deviceId: String,
    val fromVersion: String
) : BaseRequestBody(
    clientId = clientId,
    fsid = fsid,
    deviceInfo = deviceInfo,
    lang = lang
)

/*
 * Body for accepting rules: the shared client, fsid and device fields from BaseRequestBody, plus
 * the accepted rules version.
 */
package com.meldalor.core.client.impl.fon.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

internal class AcceptRulesRequest(
    clientId: Long,
    fsid: String,
    deviceInfo: IDeviceInfo,
    val rulesVersion: String
) : BaseRequestBody(
    clientId,
    fsid,
    deviceInfo
)

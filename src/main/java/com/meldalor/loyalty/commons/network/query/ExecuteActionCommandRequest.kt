/*
 * Request body naming a command to run for one promoId, with untyped commandParams plus clientId,
 * fsid and deviceInfo for BaseRequestBody.
 */
package com.meldalor.loyalty.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class ExecuteActionCommandRequest(
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    val promoId: String,
    val commandName: String,
    val commandParams: Any?
) : BaseRequestBody(clientId, fsid, deviceInfo)

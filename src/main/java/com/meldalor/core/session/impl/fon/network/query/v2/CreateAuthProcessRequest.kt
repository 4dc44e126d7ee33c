/*
 * Request body that starts an auth process, so it has no processId; it carries loginIdent,
 * loginMethod, timestamp and the emulator flag, plus lang and deviceInfo.
 */
package com.meldalor.core.session.impl.fon.network.query.v2

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

internal class CreateAuthProcessRequest(
    lang: String,
    val loginIdent: String,
    val loginMethod: String,
    val timestamp: String,
    deviceInfo: IDeviceInfo,
    val emulator: Boolean
) : BaseRequestBody(
    lang = lang,
    deviceInfo = deviceInfo
)

/*
 * Request body that cancels the auth process named by processId, passing lang and deviceInfo to
 * BaseRequestBody.
 */
package com.meldalor.core.session.impl.fon.network.query.v2

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

internal class CancelAuthProcessRequest(
    deviceInfo: IDeviceInfo,
    lang: String,
    val processId: String
) : BaseRequestBody(
    lang = lang,
    deviceInfo = deviceInfo
)

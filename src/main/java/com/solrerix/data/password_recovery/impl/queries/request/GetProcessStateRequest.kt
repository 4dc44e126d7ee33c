/*
 * Carries only a processId beyond the base fields; lang, fsid and deviceInfo are reordered into
 * BaseRequestBody's constructor.
 */
package com.solrerix.data.password_recovery.impl.queries.request

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class GetProcessStateRequest(
    lang: String,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    val processId: String
) : BaseRequestBody(null, fsid, deviceInfo, lang)

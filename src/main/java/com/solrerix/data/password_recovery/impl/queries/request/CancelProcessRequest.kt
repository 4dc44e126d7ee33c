/*
 * Carries a processId plus language, fsid and device info, which go to BaseRequestBody with null
 * first.
 */
package com.solrerix.data.password_recovery.impl.queries.request

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class CancelProcessRequest(
    lang: String,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    val processId: String
) : BaseRequestBody(null, fsid, deviceInfo, lang)

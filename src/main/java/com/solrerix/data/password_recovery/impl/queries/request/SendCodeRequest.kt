/*
 * Carries a processId and the code to submit for it; both are non-null, while fsid may be null.
 */
package com.solrerix.data.password_recovery.impl.queries.request

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class SendCodeRequest(
    lang: String,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    val processId: String,
    val code: String
) : BaseRequestBody(null, fsid, deviceInfo, lang)

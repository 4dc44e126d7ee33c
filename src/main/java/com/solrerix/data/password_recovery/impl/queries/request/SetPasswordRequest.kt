/*
 * Carries a processId and the new password as plain strings; base fields go to BaseRequestBody
 * with null first.
 */
package com.solrerix.data.password_recovery.impl.queries.request

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class SetPasswordRequest(
    lang: String,
    fsid: String?,
    deviceInfo: IDeviceInfo,
    val processId: String,
    val newPassword: String
) : BaseRequestBody(null, fsid, deviceInfo, lang)

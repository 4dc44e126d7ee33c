/*
 * Carries only the client id, fsid and device info, passing all three unchanged to BaseRequestBody
 * and adding no fields of its own.
 */
package com.meldalor.core.profile.impl.fon.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class ClientProfileRequest(clientId: Long?,
                           fsid: String?,
                           deviceInfo: IDeviceInfo)
    : BaseRequestBody(clientId, fsid, deviceInfo)

/*
 * Body of the card removal request; it adds no fields, passing client id, fsid and device info to
 * BaseRequestBody.
 */
package com.meldalor.paymentsettings.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class RemoveCardRequest(
        clientId: Long?,
        fsid: String?,
        deviceInfo: IDeviceInfo
) : BaseRequestBody(clientId, fsid, deviceInfo)

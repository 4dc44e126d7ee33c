/*
 * Request body for the allowed-countries query, passing client id, fsid and device info unchanged
 * to BaseRequestBody.
 */
package com.meldalor.core.phonemask.impl.fon.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class AllowedCountriesRequest(
        clientId: Long,
        fsid: String,
        deviceInfo: IDeviceInfo
) : BaseRequestBody(
        clientId,
        fsid,
        deviceInfo
)

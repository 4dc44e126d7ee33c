/*
 * Freebets request body that passes clientId, fsid, deviceInfo and lang to BaseRequestBody and
 * adds one Boolean field, includeInactive.
 */
package com.meldalor.bonuses.impl.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

internal class GetFreebetsRequest(
        clientId: Long?,
        fsid: String?,
        deviceInfo: IDeviceInfo,
        lang: String?,
        val includeInactive: Boolean
    ) : BaseRequestBody(clientId, fsid, deviceInfo, lang)

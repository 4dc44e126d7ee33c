/*
 * Request body whose one own field, includeDeleted, is a non-null Boolean, so toMap always emits
 * it and never skips it as null.
 */
package com.meldalor.tickets.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class GetTemplatesRequest(
    val includeDeleted: Boolean,
    clientId: Long?,
    fsid: String?,
    deviceInfo: IDeviceInfo
) : BaseRequestBody(
    clientId,
    fsid,
    deviceInfo
)

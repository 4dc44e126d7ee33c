/*
 * Request body with no fields of its own; client id, fsid and device info all go to
 * BaseRequestBody.
 */
package com.meldalor.operations.commons.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

class OldAccountLinkRequest(
        clientId: Long?,
        fsid: String?,
        deviceInfo: IDeviceInfo
) : BaseRequestBody(clientId, fsid, deviceInfo)
